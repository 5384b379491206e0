/*
 * Ties the shared injection step to SplashActivity's own component method.
 */
package com.soldemex.free.ui;

import androidx.viewbinding.ViewBinding;

import app.di.ActivityComponentBase;

/**
 * Hilt base of SplashActivity.
 */
public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends HiltBindingActivity<VB> {
    @Override
    protected void inject(ActivityComponentBase component) {
        // The cast holds only when this instance is a SplashActivity.
        component.injectSplashActivity((SplashActivity) this);
    }
}
