// Stand-in for the Google Mobile Ads SDK's internal WebViewHolder, which no registry serves: only what the files call.
package app.ads2;

public class WebViewHolder {
    public android.webkit.WebView webView;
}
