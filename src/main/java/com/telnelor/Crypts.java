/*
 * Java entry points for the native crypt_tools library. The library is loaded when the class is
 * first used, and every method here is implemented in native code.
 */
package com.telnelor;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public final class Crypts {

    static {
        System.loadLibrary("crypt_tools");
    }

    public static native String init(Context context);

    public static native byte[] encryptData(byte[] input);

    public static native byte[] decryptData(byte[] input);

    public static native byte[] decryptAESData(byte[] input);

    public static native byte[] encryptAESData(byte[] input);
}
