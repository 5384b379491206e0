package app.location.inject;

import android.webkit.WebViewClient;

/**
 * Keeps the map's pages inside the screen's WebView instead of handing them to a browser.
 */
public final class LocationWebViewClient extends WebViewClient {
}
