package app.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintHelperViewTest {
    @Test
    public void visibilityAndElevationInTheLayoutAreKeptForTheReferencedViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "gone")
                .addAttribute(android.R.attr.elevation, "4dp")
                .build();
        ConstraintHelperView helper = new ConstraintHelperView(activity, attrs) {
        };
        assertTrue(helper.applyVisibility);
        assertTrue(helper.applyElevation);
    }
}
