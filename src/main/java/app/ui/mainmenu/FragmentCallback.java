/*
 * Declares one callback method that is handed a MainFragment instance.
 */
package app.ui.mainmenu;

import com.soldemex.free.ui.main.MainFragment;

public interface FragmentCallback {
    void onAttached(MainFragment fragment);
}
