/*
 * Handles two home-screen clicks with one listener chosen by index: 0 logs a Home_setting_click
 * analytics event and slides the content layout to its end, and any other index slides it back to
 * its start.
 */
package app.ui.mainmenu;

import android.view.View;

import app.binding.MainFragmentBinding;

import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.widget.SlideSideLayout;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final MainFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                // Logged before the binding check, so the event is recorded even when there is no
                // binding.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Home_setting_click", null);
                MainFragmentBinding fragmentBinding = (MainFragmentBinding) this.fragment.binding;
                // A null binding or a null content layout makes the click do nothing further.
                if (fragmentBinding != null) {
                    SlideSideLayout slideSideLayout = fragmentBinding.contentLayout;
                    if (slideSideLayout != null) {
                        slideSideLayout.slideToEnd(false);
                    }
                }
                return;
            }
            default: {
                // Same null guards as the settings case, with no analytics event.
                MainFragmentBinding fragmentBinding = (MainFragmentBinding) this.fragment.binding;
                if (fragmentBinding != null) {
                    SlideSideLayout slideSideLayout = fragmentBinding.contentLayout;
                    if (slideSideLayout != null) {
                        slideSideLayout.slideToStart(false);
                    }
                }
                return;
            }
        }
    }

    public HomeClickListener(MainFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
