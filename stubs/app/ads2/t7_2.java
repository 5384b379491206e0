// Stand-in for the Google Mobile Ads SDK's internal t7_2, which no registry serves: only what the files call.
package app.ads2;

public class t7_2 {
    public boolean o;
    public java.util.List<String> p;

    public t7_2(boolean enabled, java.util.List<String> templates) {
        this.o = enabled;
        this.p = templates;
    }
}
