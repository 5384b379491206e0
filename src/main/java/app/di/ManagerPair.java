/*
 * Immutable holder pairing one VpsManager with one ConfigManager; both fields are set only by the
 * constructor.
 */
package app.di;

import com.app.repository.manager.ConfigManager;
import com.app.repository.manager.VpsManager;

public final class ManagerPair {

  public final VpsManager vpsManager;

  public final ConfigManager configManager;

  public ManagerPair(VpsManager vpsManager, ConfigManager configManager) {
    this.vpsManager = vpsManager;
    this.configManager = configManager;
  }
}
