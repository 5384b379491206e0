// Stand-in for the native library crypt_tools behind com.telnelor.Crypts, which can't be had:
// a Robolectric shadow (registered in robolectric.properties) for the members the app calls.
package com.telnelor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.telnelor.Crypts")
public class ShadowCrypts {

    /** The library is replaced by this shadow, so there is nothing to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** SHA-256 (hex) over the package name and the signing certificates the package manager reports. */
    @Implementation
    protected static String init(Context context) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    digest.update(signature.toByteArray());
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : digest.digest()) {
            sign.append(String.format("%02x", b));
        }
        return sign.toString();
    }

    /** The bundled data stays encoded: the app takes its config and servers from the API. */
    @Implementation
    protected static byte[] decryptData(byte[] input) {
        throw new UnsupportedOperationException("crypt_tools stand-in decodes no bundled data");
    }
}
