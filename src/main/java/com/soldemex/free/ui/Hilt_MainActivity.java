/*
 * Ties the shared injection step to MainActivity's own component method.
 */
package com.soldemex.free.ui;

import androidx.viewbinding.ViewBinding;

import app.di.ActivityComponentBase;

/**
 * Hilt base of MainActivity.
 */
public abstract class Hilt_MainActivity<VB extends ViewBinding> extends HiltBindingActivity<VB> {
    @Override
    protected void inject(ActivityComponentBase component) {
        // The cast holds only when this instance is a MainActivity.
        component.injectMainActivity((MainActivity) this);
    }
}
