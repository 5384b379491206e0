package app.ui.mainmenu;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.ServerListBinding;
import com.app.repository.model.Server;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.fastvpnfree.proxy.R;

import app.transport.DeliveryContext;
import source.ServerSource;
import app.sync.SyncGuard;
import ping.IpUtil;
import util.PingColorHelper;

/**
 * Each method casts both fields to the types of one constructor: execute() needs the ServerSource
 * one and onChanged() the ServerListBinding one. Calling a method on an instance built for the other role
 * throws ClassCastException.
 */
public final class ServerItemObserver implements Observer, SyncGuard.Section {

    // The meaning of both fields depends on which constructor created this instance.
    public final Object host;

    public final Object target;

    @Override
    public final Object execute() {
        ServerSource source = (ServerSource) this.target;
        DeliveryContext request = (DeliveryContext) this.host;
        return source.store.query(request);
    }

    @Override
    public final void onChanged(Object obj) {
        ServerListBinding serverListBinding = (ServerListBinding) this.target;
        ServerListFragment fragment = (ServerListFragment) this.host;
        Server server = (Server) obj;
        // A null server leaves the fast-server row as it was.
        if (server != null) {
            serverListBinding.fastServer.countryIcon.setImageResource(R.drawable.ic_i_faster);
            int ping = IpUtil.getPing(server.getHost());
            // When getPing returns -1, the ping label is hidden but keeps its layout space.
            if (ping != -1) {
                serverListBinding.fastServer.pingInfo.setVisibility(View.VISIBLE);
                int color = PingColorHelper.colorForPing(fragment.requireContext(), ping);
                serverListBinding.fastServer.pingInfo.setTextColor(color);
                serverListBinding.fastServer.pingInfo.setText(fragment.getResources().getString(R.string.ping_info, ping));
            } else {
                serverListBinding.fastServer.pingInfo.setVisibility(View.INVISIBLE);
            }
            serverListBinding.fastServer.name.setText(server.getAlisa_name());
        }
    }


    public ServerItemObserver(ServerSource target, DeliveryContext host) {
        this.target = target;
        this.host = host;
    }

    public ServerItemObserver(ServerListBinding target, ServerListFragment host) {
        this.target = target;
        this.host = host;
    }

    public ServerItemObserver(MainMenuAdapter target, MainFragment host) {
        this.target = target;
        this.host = host;
    }
}
