// Stand-in for the Google Mobile Ads SDK's internal q4_2, which no registry serves: only what the files call.
package x8;

public class q4_2 {
    public Scion a;

    public void D() {
    }

    public static class Scion {
        public boolean A;

        public boolean e() {
            return A;
        }

        public boolean d() {
            return A;
        }

        public Logs C() {
            return new Logs();
        }
    }

    public static final class Logs {
        public final app.measurement.LogChannel n = new app.measurement.LogChannel();
        public final app.measurement.LogChannel k = new app.measurement.LogChannel();
    }
}
