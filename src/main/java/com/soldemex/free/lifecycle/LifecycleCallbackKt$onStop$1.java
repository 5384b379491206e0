package com.soldemex.free.lifecycle;

import androidx.lifecycle.f_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

/**
 * Only l does its own work. Every other callback hands this observer and the owner on to f_2.
 */
public final class LifecycleCallbackKt$onStop$1 implements g_2 {
    @Override
    public final void l(p_2 owner) {
        // One-shot observer: unregisters itself when the event fires
        q_2 lifecycle = (q_2) owner.getLifecycle();
        lifecycle.d("removeObserver");
        lifecycle.b.k(this);
        throw null;
    }

    @Override
    public final void c(p_2 owner) {
        f_2.d(this, owner);
    }

    @Override
    public final void d(p_2 owner) {
        f_2.b(this, owner);
    }

    @Override
    public final void e(p_2 owner) {
        f_2.a(this, owner);
    }

    @Override
    public final void g(p_2 owner) {
        f_2.c(this, owner);
    }

    @Override
    public final void h(p_2 owner) {
        f_2.e(this, owner);
    }
}
