package com.soldemex.free.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only onResume does its own work. Every other callback hands the owner on to the default method.
 */
public final class LifecycleCallbackKt$onResume$1 implements DefaultLifecycleObserver {
    public final Function0<Unit> block;

    public LifecycleCallbackKt$onResume$1(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // One-shot observer: unregisters itself when the event fires, then runs its block
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.removeObserver(this);
        block.invoke();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
