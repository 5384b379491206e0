/*
 * Holds one shared encoder, built once when this class initializes.
 */
package app.codec;

public class Base64Util {
    public static final Base64Encoder ENCODER = new Base64Encoder();
}
