// Stand-in for the Kotlin compiler's string-template concatenation helper.
package common;

public final class StringConcat {
    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
