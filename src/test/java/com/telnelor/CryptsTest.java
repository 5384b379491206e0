/*
 * Checks that Crypts.init returns a 64-digit lowercase hex string, that the string is the same for
 * repeated calls with one context and changes with the package name, and that decryptData throws.
 */
package com.telnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptsTest {
    @Test
    public void initSignsTheCallingPackageAndBundledDataStaysEncoded() {
        Context app = RuntimeEnvironment.getApplication();
        String sign = Crypts.init(app);
        assertTrue(sign, sign.matches("[0-9a-f]{64}"));
        assertEquals(sign, Crypts.init(app));
        // This wrapper changes only getPackageName, so a different result shows that the package
        // name feeds the signature.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.pkg";
            }
        };
        assertNotEquals(sign, Crypts.init(other));
        assertThrows(UnsupportedOperationException.class, () -> Crypts.decryptData(new byte[] {1, 2}));
    }
}
