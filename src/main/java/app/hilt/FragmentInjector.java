/*
 * Injection entry point for the server list fragment: HiltFragmentBase.inject casts its generated
 * component to this interface and calls it once per fragment.
 */
package app.hilt;

import com.soldemex.free.ui.vpslist.ServerListFragment;

public interface FragmentInjector
{
    void injectFragment(ServerListFragment fragment);
}
