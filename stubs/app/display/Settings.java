// Stand-in for the Google Mobile Ads SDK's internal Settings, which no registry serves: only what the files call.
package app.display;

public interface Settings {
}
