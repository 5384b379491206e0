/*
 * Builds the activity by handing a new ServerListFragment to its HiltActivityBase superclass.
 */
package com.soldemex.free.ui.vpslist;

import app.hilt.HiltActivityBase;

public final class ServerListActivity
        extends HiltActivityBase
{
    public ServerListActivity()
    {
        super(new ServerListFragment());
    }
}
