// Stand-in for the Google Mobile Ads SDK's internal ContentSnapshot, which no registry serves: only what the files call.
package app.ads2;

public class ContentSnapshot {
    public int wordCount;

    public ContentSnapshot(int maxWordCount, int maxTextLength, int maxTextViews, int maxImageViews, int minTextLength, int signatureWindow, int signatureSize, boolean trackHiddenViews) {
    }

    public void finish() {
    }
}
