/*
 * Observer that updates one part of the report screen, chosen by kind. Kind 0 shows or hides the
 * evaluate bar from a Boolean, kind 1 shows the current server's flag, name and host from a
 * ServerState, and any other kind shows a duration in whole seconds.
 */
package app.report;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.binding.ReportFragmentBinding;
import ext.ComparisonKt;
import state.ServerState;

public final class ReportObserver implements Observer {

    public final ReportFragmentBinding binding;
    public final int kind;

    public ReportObserver(ReportFragmentBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                View evaluateBar = binding.evaluateBar;
                // The bar is visible when the value is false and removed from the layout when it
                // is true.
                evaluateBar.setVisibility(!value.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                ServerState state = (ServerState) obj;
                int ordinal = state.type.ordinal();
                ImageView flag;
                String icon;
                // Ordinal 0 uses the fixed "DEFAULT" icon but still reads name and host from
                // state.server below, so a server must be present in that case too.
                if (ordinal != 0) {
                    // Only the first three server types update the view.
                    if (ordinal != 1 && ordinal != 2) {
                        return;
                    }
                    flag = binding.flag;
                    icon = state.server.getIcon();
                } else {
                    flag = binding.flag;
                    icon = "DEFAULT";
                }
                ComparisonKt.loadIcon(flag, icon);
                binding.serverName.setText(state.server.getAlisa_name());
                binding.serverHost.setText(state.server.getHost());
                return;
            }
            default: {
                Long millis = (Long) obj;
                // Integer division truncates, so 2,999 ms shows as "2 sec".
                binding.duration.setText(millis.longValue() / 1000 + " sec");
                return;
            }
        }
    }
}
