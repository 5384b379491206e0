// Stand-in for the Google Mobile Ads SDK's internal vp, which no registry serves: only what the files call.
package app.ads2;

public class vp {
    public Manager k;
    public Source t;

    public interface Manager {
        void t(Object first, Object second, Object third, boolean enabled);
    }

    public interface Source {
        Object X1();

        Object h();

        Object j();
    }
}
