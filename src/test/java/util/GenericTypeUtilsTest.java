/*
 * Checks that findTypeArgument walks up the superclasses to the first type argument assignable to
 * the bound. It finds Integer for Number and String for CharSequence through Base, and gives null
 * when no argument fits.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GenericTypeUtilsTest {
    static class Base<A, B> {
    }

    static class Child extends Base<String, Integer> {
    }

    static class GrandChild extends Child {
    }

    @Test
    public void findsTheArgumentOfTheBoundUpTheSuperclassChain() {
        assertEquals(Integer.class, GenericTypeUtils.findTypeArgument(GrandChild.class, Number.class));
        assertEquals(String.class, GenericTypeUtils.findTypeArgument(Child.class, CharSequence.class));
        assertNull(GenericTypeUtils.findTypeArgument(Child.class, Runnable.class));
    }
}
