/*
 * Builds a ConstraintHelperView from an attribute set that gives visibility and elevation. It then
 * checks that the view flags both to be applied to its referenced views.
 */
package app.widget;

import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintHelperViewTest {
    @Test
    public void visibilityAndElevationInTheLayoutAreKeptForTheReferencedViews() {
        // The attribute values are strings, parsed as a layout inflater would parse them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "gone")
                .addAttribute(android.R.attr.elevation, "4dp")
                .build();
        ConstraintHelperView helper = new ConstraintHelperView(RuntimeEnvironment.getApplication(), attrs) {
        };
        assertTrue(helper.applyVisibility);
        assertTrue(helper.applyElevation);
    }
}
