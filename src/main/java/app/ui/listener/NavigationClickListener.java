package app.ui.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The toolbar's up button: goes back as the Back key does, so the screen's back callback runs.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavigationClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
