/*
 * A BaseNodeProvider whose kind decides both which holder it creates and how convert binds rows.
 * The two must agree, because convert casts the holder that onCreateViewHolder made. Group rows
 * and server rows share one layout and differ only in the fold icon and the data they bind.
 */
package vpslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fastvpnfree.proxy.R;
import com.soldemex.free.ui.vpslist.adapter.ServerGroupHolder;
import com.soldemex.free.ui.vpslist.adapter.ServerHolder;

import app.binding.ServerInfoBinding;
import ext.ComparisonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import node.GroupNode;
import node.ServerNode;

/**
 * Draws the rows of one item type on item_server_info: kind 0 group rows, kind 1 server rows.
 * A click on a row hands its node and position to onItemClick.
 */
public final class ItemBuilder extends BaseNodeProvider {

    public final int type;
    public final int kind;
    public Function2<GroupNode, Integer, Unit> onItemClick;

    public ItemBuilder(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // The adapter sends each row to the provider whose getItemViewType equals that row's item
        // type.
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_server_info;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // Any kind other than 0 gets a ServerHolder, and convert then treats the item as a
        // ServerNode.
        return kind == 0 ? new ServerGroupHolder(view) : new ServerHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (kind == 0) {
            ServerInfoBinding binding = ((ServerGroupHolder) helper).binding;
            // The cast assumes this provider only receives GroupNode items; a ServerNode here
            // would throw ClassCastException.
            GroupNode group = (GroupNode) item;
            ComparisonKt.loadIcon(binding.countryIcon, group.icon);
            binding.name.setText(group.name);
            // Only group rows show the fold icon; server rows set it to GONE so it takes up no
            // space.
            binding.foldIcon.setVisibility(View.VISIBLE);
            binding.selected.setSelected(group.selected);
        } else {
            ServerInfoBinding binding = ((ServerHolder) helper).binding;
            ServerNode server = (ServerNode) item;
            ComparisonKt.loadIcon(binding.countryIcon, server.server.getIcon());
            binding.name.setText(server.server.getAlisa_name());
            binding.foldIcon.setVisibility(View.GONE);
            binding.selected.setSelected(server.selected);
        }
    }

    // Server rows reach onItemClick as well; the adapter sets a handler taking its own node type.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // When no handler has been set, clicks are ignored.
        if (onItemClick != null) {
            ((Function2) onItemClick).invoke(data, position);
        }
    }
}
