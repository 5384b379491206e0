/*
 * Back-press handler for MainFragment. While the binding's content layout reports itself centered,
 * a back press slides it to start. Otherwise the press finishes the fragment's activity.
 */
package app.ui.mainmenu;

import androidx.activity.OnBackPressedCallback;

import app.binding.MainFragmentBinding;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.widget.SlideSideLayout;

public final class MainBackPressedCallback extends OnBackPressedCallback {

    public final MainFragmentBinding mainBinding;
    public final MainFragment fragment;


    public MainBackPressedCallback(MainFragmentBinding mainBinding, MainFragment fragment) {
        // Passing true creates the callback already enabled, so it handles back presses as soon as
        // it is registered.
        super(true);
        this.mainBinding = mainBinding;
        this.fragment = fragment;
    }


    @Override
    public void handleOnBackPressed() {
        if (this.mainBinding.contentLayout.isCentered()) {
            SlideSideLayout slideSideLayout = this.mainBinding.contentLayout;
            slideSideLayout.slideToStart(false);
            return;
        }


        // requireActivity throws if the fragment has no activity at this point.
        fragment.requireActivity().finish();
    }
}
