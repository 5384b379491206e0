/*
 * Updates the main screen from two LiveData streams with one Observer class, chosen by index: 0
 * takes a ServerState and refreshes the current-country icon and name, and any other index takes
 * an Integer connection mode and pushes it to the mode selector.
 */
package app.ui.mainmenu;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.binding.LayoutMainBinding;

import com.app.repository.model.Server;
import com.fastvpnfree.proxy.R;

import state.ServerState;

import ext.ComparisonKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class CountryModeObserver implements Observer<Object> {
    public final int index;
    public final LayoutMainBinding binding;

    @Override
    public final void onChanged(Object obj) {
        // The payload is cast according to index, so an observer registered on the wrong stream
        // throws ClassCastException.
        switch (index) {
            case 0: {
                ServerState serverState = (ServerState) obj;
                int ordinal = serverState.type.ordinal();
                // Ordinal 0 shows the default icon with the fastest-location text, 1 and 2 show
                // the chosen server's icon and name, and any other ordinal leaves the row as it
                // was.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        Server currentServer = serverState.server;
                        ImageView imageView = binding.currentCountry.countryIcon;
                        ComparisonKt.loadIcon(imageView, currentServer.getIcon());
                        binding.currentCountry.countryName.setText(currentServer.getAlisa_name());
                    }
                } else {
                    ImageView imageView = binding.currentCountry.countryIcon;
                    ComparisonKt.loadIcon(imageView, "DEFAULT");
                    binding.currentCountry.countryName.setText(R.string.fastest_location);
                }
                return;
            }
            default: {
                Integer integer = (Integer) obj;
                Logger.log(Intrinsics.stringPlus("监听到连接协议变更,mode = ", integer));
                // The mode is logged first; a null mode would throw here on intValue.
                binding.connectMode.setCurrentMode(integer.intValue());
                return;
            }
        }
    }

    public CountryModeObserver(LayoutMainBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }
}
