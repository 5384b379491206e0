/*
 * Routes taps in the main screen's slide menu. The tapped position goes through the adapter to an
 * item, and the item's id, not its position, picks the action. Share and contact open a system
 * chooser; the other items start activities or have the fragment open the location screen.
 */
package app.ui.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldemex.free.base.BaseAdapter;
import com.soldemex.free.ui.about.AboutActivity;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.policy.PrivacyPolicyActivity;
import com.fastvpnfree.proxy.R;

/**
 * Slide menu items by id: 0 share, 1 contact, 3 privacy policy, 5 IP location, 6 about.
 */
public final class MenuItemClickHandler implements BaseAdapter.OnMyItemClickListener {
    /**
     * Recipient of the contact item's mailto URI.
     */
    public static final String CONTACT_MAIL = "contact@mail.example";

    public final MainMenuAdapter adapter;
    public final MainFragment fragment;

    public MenuItemClickHandler(MainMenuAdapter adapter, MainFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        MainSlideMenuItem item = adapter.getItem(position);
        Context context = fragment.requireContext();
        // Ids with no case, such as 2 or 4, fall through to default and do nothing.
        switch (item.itemId) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is built from this app's package name, so it follows whichever
                // package is installed.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
                return;
            }
            case 1: {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_MAIL));
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.contact_us)));
                return;
            }
            case 3:
                fragment.startActivity(new Intent(context, PrivacyPolicyActivity.class));
                return;
            case 5:
                fragment.openLocationScreen();
                return;
            case 6:
                fragment.startActivity(new Intent(context, AboutActivity.class));
                return;
            default:
        }
    }
}
