/*
 * List view holder that binds its item view with ServerInfoBinding once, in the constructor, so
 * callers reach the row's child views through the binding field.
 */
package com.soldemex.free.ui.vpslist.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.binding.ServerInfoBinding;

public final class ServerGroupHolder
        extends BaseViewHolder
{
    public final ServerInfoBinding binding;
    
    public ServerGroupHolder(
            View view
    )
    {
        super(view);
        
        ServerInfoBinding serverInfoBinding = ServerInfoBinding.bind(view);
        this.binding = serverInfoBinding;
    }
}
