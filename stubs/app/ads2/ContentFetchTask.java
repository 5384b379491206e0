// Stand-in for the Google Mobile Ads SDK's internal ContentFetchTask, which no registry serves: only what the files call.
package app.ads2;

public class ContentFetchTask {
    public int maxWordCount;
    public int maxTextLength;
    public int maxTextViews;
    public int maxImageViews;
    public int minTextLength;
    public int signatureWindow;
    public int signatureSize;
    public boolean trackHiddenViews;
    public String contentTag;
    public androidx.navigation.c_2<ContentSnapshot> snapshotQueue;

    public FetchResult fetchContent(android.view.View view, ContentSnapshot snapshot) {
        return new FetchResult();
    }
}
