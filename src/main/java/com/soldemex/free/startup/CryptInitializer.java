package com.soldemex.free.startup;

import android.content.Context;
import android.util.Log;

import com.telnelor.Crypts;

import java.util.List;

import kotlin.collections.EmptyList;

import n1.b_2;

public final class CryptInitializer implements b_2 {
    @Override
    public List a() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Object b(Context context) {
        // Runs the native init with the context, then logs and returns the string it gives back.
        String sign = Crypts.init(context);
        Log.d("sign", sign);
        return sign;
    }
}
