// Stand-in for the Google Mobile Ads SDK's internal SplitIterable, which no registry serves: only what the files call.
package app.ads2;

public class SplitIterable implements Iterable<String> {
    public SplitIterable(Object splitter, CharSequence sequence) {
    }

    @Override
    public java.util.Iterator<String> iterator() {
        return java.util.Collections.emptyIterator();
    }
}
