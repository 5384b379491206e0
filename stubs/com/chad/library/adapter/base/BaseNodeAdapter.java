// Stands in for BaseRecyclerViewAdapterHelper 3's BaseNodeAdapter: a node tree shown flat, each
// row drawn and clicked through the provider registered for its item type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {

    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    // Item types that take a whole row in a grid.
    protected final HashSet<Integer> fullSpanNodeTypeSet = new HashSet<>();

    public BaseNodeAdapter() {
        super(0, null);
    }

    protected abstract int getItemType(List<BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    // Each node followed by its children, depth first.
    public List<BaseNode> flatData(Collection<? extends BaseNode> list, Boolean isExpanded) {
        // isExpanded is ignored and every child is listed, unlike BRVAH, which skips the children
        // of a collapsed expandable node and adds footer nodes.
        List<BaseNode> flat = new ArrayList<>();
        for (BaseNode node : list) {
            flat.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children != null && !children.isEmpty()) {
                flat.addAll(flatData(children, isExpanded));
            }
        }
        return flat;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found");
        }
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                provider.onClick(holder, view, data.get(position), position);
            }
        });
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return fullSpanNodeTypeSet.contains(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
