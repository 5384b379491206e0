/*
 * Lets an activity draw into the display cutout just long enough to measure it. Before creation,
 * if the cutout flag is on, no cutout string is stored yet and the activity is not in multi-window
 * mode, it switches the window to short-edges layout and attaches a CutoutInsetsListener. That
 * listener stores the rectangles in settings and then calls setCutoutMode(false). Once any string
 * is stored, even one with no rectangles, later activities skip the step.
 */
package app.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import ads.AdClient;
import ads.Flag;
import ads.Flags;

import adservices.AdServices;

/**
 * Level 28 is the API level that adds layoutInDisplayCutoutMode and DisplayCutout, so this class
 * targets that level and up.
 */
@TargetApi(28)
public final class CutoutActivityListener extends CutoutSupport {
    /**
     * Writes the mode back only when it differs, so a window already in the wanted mode gets no
     * setAttributes call. For example, enabled true with a current mode of 0 gives n = 1, which
     * differs and is written.
     */
    public static final void setCutoutMode(boolean enabled, Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final int layoutInDisplayCutoutMode = attributes.layoutInDisplayCutoutMode;
        // 1 = short edges, 2 = never
        final int n = (true == enabled) ? 1 : 2;
        if (n != layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = n;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        final Flag<Boolean> flag = Flags.displayCutoutEnabled;
        // The settings check is for null, not for an empty value, so a device already measured
        // with no cutout is not measured again.
        if (AdClient.instance.flags.get(flag).booleanValue() && ((SettingsStore) AdServices.instance.runtime.getSettings()).getDisplayCutout() == null && !activity.isInMultiWindowMode()) {
            setCutoutMode(true, activity);
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(this, activity));
        }
    }
}
