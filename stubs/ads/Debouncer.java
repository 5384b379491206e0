// Stand-in for the Google Mobile Ads SDK's internal Debouncer, which no registry serves: only what the files call.
package ads;

public class Debouncer {
    public boolean scheduled;
}
