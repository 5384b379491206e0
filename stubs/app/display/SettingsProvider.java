// Stand-in for the Google Mobile Ads SDK's app-settings store under the name SettingsProvider (one store: app.display.SettingsStore).
package app.display;

public class SettingsProvider extends SettingsStore {
}
