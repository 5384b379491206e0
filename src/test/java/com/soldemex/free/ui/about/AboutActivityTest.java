/*
 * Checks that the about screen shows its version line and that its toolbar's navigation button
 * finishes the activity.
 */
package com.soldemex.free.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.binding.AboutBinding;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheInstalledVersion_andUpCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutBinding binding = (AboutBinding) activity.binding;
        assertEquals("Version 1.0", binding.verInfo.getText().toString());
        // The navigation button has no id here, so giving it a content description lets
        // findViewsWithText find it; get(0) fails the test if nothing matched.
        binding.toolbar.setNavigationContentDescription("up");
        ArrayList<View> up = new ArrayList<>();
        binding.toolbar.findViewsWithText(up, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
