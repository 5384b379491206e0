/*
 * Keeps two static callback lists and an initialized flag, and runs a list's callbacks in order
 * with a context.
 */
package app.vpn;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallbackQueue {
    public static volatile boolean initialized;
    public static List<Callback> beforeInit = new ArrayList<>();
    public static List<Callback> afterInit = new ArrayList<>();

    public static void runAll(List<Callback> list,Context ctx) {
            if (list == null || list.isEmpty())
                return;
            Iterator<Callback> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().onReady(ctx);
                // Each callback is removed after it returns, so a list that runs through
                // completely ends empty.
                iterator.remove();
            }
    }

    public interface Callback {
        void onReady(Context ctx);
    }
}
