// Stands in for BaseRecyclerViewAdapterHelper 3's BaseNodeProvider: creates, fills and handles
// clicks on the rows of one item type of a BaseNodeAdapter.
package com.chad.library.adapter.base.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseNodeProvider {

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }
}
