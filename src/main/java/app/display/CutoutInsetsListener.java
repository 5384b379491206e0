/*
 * Records the display cutout the first time insets reach a decor view that CutoutActivityListener
 * set up, then hands the window back to the never mode. It writes a string of bounding rectangles
 * into settings only while none is stored. On every call it resets the cutout mode and returns the
 * view's own default handling of the insets.
 */
package app.display;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import adservices.AdServices;

import java.util.Locale;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Activity activity = this.activity;
        AdServices services = AdServices.instance;
        // Re-checked on every inset pass, so once a string is stored, later passes and other
        // listeners write nothing.
        if (((SettingsStore) services.runtime.getSettings()).getDisplayCutout() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // bounding rects as "left,top,right,bottom", joined by '|'
            String rects = "";
            Settings settings;
            if (displayCutout != null) {
                settings = services.runtime.getSettings();
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // Locale.US keeps the digits ASCII whatever the device language. Two rects
                    // (0,0,100,80) and (980,0,1080,80) give "0,0,100,80|980,0,1080,80".
                    String bounds = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    if (!TextUtils.isEmpty(rects)) {
                        rects = rects + "|";
                    }
                    rects = rects + bounds;
                }
            } else {
                // A null cutout still stores a string, one with no rectangles, so the stored value
                // is no longer null and the device is not measured twice.
                settings = services.runtime.getSettings();
            }
            ((SettingsStore) settings).setDisplayCutout(rects);
        }
        // Runs whether or not anything was stored, so the window leaves short-edges mode after its
        // first inset pass.
        CutoutActivityListener.setCutoutMode(false, activity);
        // Delegating to the view's default handling keeps normal inset dispatch, so this listener
        // observes and does not consume the insets.
        return view.onApplyWindowInsets(windowInsets);
    }

    public CutoutInsetsListener(CutoutActivityListener cutoutActivityListener, Activity activity) {
        this.activity = activity;
    }

}
