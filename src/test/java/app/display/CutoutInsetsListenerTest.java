/*
 * Checks that CutoutInsetsListener, given insets that carry a display cutout, stores the cutout's
 * bounding rects in SettingsStore as left,top,right,bottom joined by a bar. It also checks that
 * the window's cutout mode is switched to NEVER and that later insets without a cutout leave the
 * stored value unchanged.
 */
package app.display;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CutoutInsetsListenerTest {
    @Test
    public void recordsTheCutoutRectsOnceThenLeavesShortEdges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CutoutActivityListener.setCutoutMode(true, activity);
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(0, 0, 100, 80), new Rect(900, 0, 1000, 80), null);
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        View view = activity.getWindow().getDecorView();
        // The store is a singleton, so it is cleared first so that a value left from an earlier
        // test cannot satisfy the assertion.
        SettingsStore.instance.setDisplayCutout(null);

        new CutoutInsetsListener(null, activity).onApplyWindowInsets(view, insets);
        assertEquals("0,0,100,80|900,0,1000,80", SettingsStore.instance.getDisplayCutout());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // Insets with no cutout must not overwrite the rects already recorded.
        new CutoutInsetsListener(null, activity).onApplyWindowInsets(view, new WindowInsets.Builder().build());
        assertEquals("0,0,100,80|900,0,1000,80", SettingsStore.instance.getDisplayCutout());
    }
}
