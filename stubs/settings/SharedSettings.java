// Stand-in for the Google Mobile Ads SDK's app-settings store under the name SharedSettings (one store: app.display.SettingsStore).
package settings;

public class SharedSettings extends app.display.SettingsProvider {
}
