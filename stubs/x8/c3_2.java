// Stand-in for the Google Mobile Ads SDK's internal c3_2, which no registry serves: only what the files call.
package x8;

public class c3_2 {
    public Starter a;

    public interface Starter {
        void D();
    }
}
