package com.soldemex.free.startup;

import android.content.Context;

import id.e_2;

import java.util.List;

import kotlin.collections.EmptyList;

import n1.b_2;

public final class TimberInitializer implements b_2 {
    @Override
    public final List a() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object b(Context context) {
        // Returns e_2.a and does nothing with the context.
        return e_2.a;
    }
}
