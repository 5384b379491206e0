package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fastvpnfree.proxy.R;

/**
 * Colour of a ping figure: green below 200 ms, amber below 500 ms, red from there on.
 */
public final class PingColorHelper {

    private PingColorHelper() {
    }

    public static int colorForPing(Context context, int ping) {
        int color = ping < 200 ? R.color.connected : ping < 500 ? R.color.connecting : R.color.connect_fail;
        return ContextCompat.getColor(context, color);
    }
}
