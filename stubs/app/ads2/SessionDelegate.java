// Stand-in for the Google Mobile Ads SDK's internal SessionDelegate, which no registry serves: only what the files call.
package app.ads2;

public interface SessionDelegate {
    void startSession(wrapper.WrappedObject session);

    void finishSession(wrapper.WrappedObject session);

    wrapper.WrappedObject createSession(String id, android.webkit.WebView view, String url, String type, String extra);

    wrapper.WrappedObject createSessionWithExtra(String id, android.webkit.WebView view, String url, String type, String extra, String secondExtra);

    wrapper.WrappedObject createSessionWithOptions(String id, android.webkit.WebView view, String url, String type, String extra,
            com.google.android.gms.internal.ads.zzauc options, com.google.android.gms.internal.ads.zzaub owner, String tag);

    wrapper.WrappedObject createSessionWithExtraAndOptions(String id, android.webkit.WebView view, String url, String type, String extra, String secondExtra,
            com.google.android.gms.internal.ads.zzauc options, com.google.android.gms.internal.ads.zzaub owner, String tag);

    String getVersion(android.content.Context context);

    boolean initialize(android.content.Context context);

    void attachView(wrapper.WrappedObject session, android.view.View view);

    void attachSecondaryView(wrapper.WrappedObject session, android.view.View view);
}
