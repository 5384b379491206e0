package com.soldemex.free.ui.vpslist;

import hilt.HiltActivityBase;

public final class ServerListActivity
        extends HiltActivityBase
{
    public ServerListActivity()
    {
        // Each activity instance gets its own new ServerListFragment.
        super(new ServerListFragment());
    }
}
