// Stand-in for the Google Mobile Ads SDK's internal ne0, which no registry serves: only what the files call.
package app.ads2;

public class ne0 {
    public static ne0 h(String unitId, android.content.Context context, boolean immediate) {
        return new ne0();
    }

    public void j() {
    }
}
