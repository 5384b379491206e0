/*
 * Checks the two toString forms of AppLinkInfo: Applink(x) for the first case and Unclassified for
 * null, false, null.
 */
package app.link;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppLinkInfoTest {
    @Test
    public void namesTheKindAndLabel() {
        assertEquals("Applink(x)", new AppLinkInfo("x", true, null).toString());
        assertEquals("Unclassified", new AppLinkInfo(null, false, null).toString());
    }
}
