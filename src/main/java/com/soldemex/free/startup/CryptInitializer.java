/*
 * Runs the native Crypts.init once at app startup through androidx.startup. It has no
 * dependencies, and it logs and returns the string that init gives back.
 */
package com.soldemex.free.startup;

import android.content.Context;
import android.util.Log;

import androidx.startup.Initializer;

import com.telnelor.Crypts;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CryptInitializer implements Initializer {
    @Override
    public List dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Object create(Context context) {
        String sign = Crypts.init(context);
        Log.d("sign", sign);
        return sign;
    }
}
