/*
 * Checks RippleUtils: the enabled state counts only together with pressed or focused, in either
 * order, and a null color list is replaced by one whose default color is 0.
 */
package ui.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleUtilsTest {
    @Test
    public void enabledNeedsAnActiveState() {
        assertTrue(RippleUtils.hasEnabledAndActiveState(new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed}));
        assertTrue(RippleUtils.hasEnabledAndActiveState(new int[] {android.R.attr.state_focused, android.R.attr.state_enabled}));
        assertFalse(RippleUtils.hasEnabledAndActiveState(new int[] {android.R.attr.state_enabled}));
        // Hovered without enabled is rejected, and so is an empty state set.
        assertFalse(RippleUtils.hasEnabledAndActiveState(new int[] {android.R.attr.state_hovered}));
        assertFalse(RippleUtils.hasEnabledAndActiveState(new int[0]));
    }

    @Test
    public void sanitizeKeepsAListAndReplacesNull() {
        ColorStateList list = ColorStateList.valueOf(0xFF112233);
        // A non-null list comes back as the same instance rather than a copy.
        assertSame(list, RippleUtils.sanitizeColorStateList(list));
        assertEquals(0, RippleUtils.sanitizeColorStateList(null).getDefaultColor());
    }
}
