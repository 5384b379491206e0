// Stand-in for the Kotlin compiler's two-string concatenation helper.
package util;

public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
