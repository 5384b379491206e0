// Stand-in for the Google Mobile Ads SDK's internal SplitIterator, which no registry serves: only what the files call.
package app.ads2;

public class SplitIterator implements java.util.Iterator<String> {
    public SplitIterator(com.google.android.gms.internal.ads.h8_2 strategy, Object splitter, CharSequence sequence) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public String next() {
        throw new java.util.NoSuchElementException();
    }
}
