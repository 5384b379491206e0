package filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Packages kept out of the tunnel by default. VpnInitializer fills entries once through load.
 */
public final class AppFilterDefaults {
    public static volatile boolean loaded;
    public static final Set<String> entries = new HashSet<>();

    /**
     * The app ships no default list, so there is nothing to add.
     */
    public static List<String> load(Context context) {
        return new ArrayList<>();
    }
}
