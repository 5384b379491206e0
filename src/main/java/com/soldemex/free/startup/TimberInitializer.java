package com.soldemex.free.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import timber.log.Timber;

public final class TimberInitializer implements Initializer {
    @Override
    public final List dependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object create(Context context) {
        // Plants a debug tree, so that the app's Timber logs reach logcat.
        Timber.plant(new Timber.DebugTree());
        return Unit.INSTANCE;
    }
}
