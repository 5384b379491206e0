/*
 * A one-method interface whose implementers are each handed a LocationFragment.
 */
package app.location.inject;

import com.soldemex.free.ui.location.LocationFragment;

public interface LocationFragmentInjection {
    void injectFragment(LocationFragment fragment);
}
