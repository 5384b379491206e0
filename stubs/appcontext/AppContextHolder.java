// Stand-in for the IKEv2 engine's application-context holder.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
}
