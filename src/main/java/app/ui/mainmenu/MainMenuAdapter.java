/*
 * Specializes BaseAdapter for MainSlideMenuItem data and SlideMenuItemBinding views, adding only a
 * list constructor.
 */
package app.ui.mainmenu;

import app.binding.SlideMenuItemBinding;
import com.soldemex.free.base.BaseAdapter;

import java.util.List;

public final class MainMenuAdapter extends BaseAdapter<MainSlideMenuItem, SlideMenuItemBinding> {
    public MainMenuAdapter(List<MainSlideMenuItem> list) {
        super(list);
    }
}
