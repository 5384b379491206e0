// Stand-in for the Google Mobile Ads SDK's app-settings store under the name j0_2 (one store: app.display.SettingsStore).
package app.display;

public class j0_2 extends settings.SharedSettings {
}
