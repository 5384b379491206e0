/*
 * LiveData observer for the location screen that writes into one LocationFragmentBinding, with
 * kind choosing its role. Kind 0 reads UiState values and shows or hides the loading animation.
 * Any other kind reads a LocationModel and fills the country icon, IP, latitude, longitude,
 * region, city and long country name.
 */
package app.location.inject;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.LocationFragmentBinding;
import ext.ComparisonKt;

import com.app.repository.model.LocationModel;
import com.soldemex.free.base.UiState;

public final class LocationObserver implements Observer {
    /**
     * 0 selects the loading-state role; every other value selects the location-data role.
     */
    public final int kind;
    public final LocationFragmentBinding binding;

    //view model和生命周期绑定的观察者
    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                final UiState it = (UiState) t;
                // Only Loading shows the animation; any other state, null included, hides it.
                if (it == UiState.Loading) {
                    binding.loadingAnim.setVisibility(View.VISIBLE);
                    binding.loadingAnim.playAnimation();
                } else {
                    // GONE rather than INVISIBLE, so the hidden animation takes no layout space.
                    binding.loadingAnim.setVisibility(View.GONE);
                    // A still-running animation is stopped so the hidden view does not keep
                    // playing.
                    if (binding.loadingAnim.isAnimating()) {
                        binding.loadingAnim.cancelAnimation();
                    }
                }
                return;
            }
            default: {
                // The value must be a non-null LocationModel, or the cast or the first getter
                // throws.
                final LocationModel it = (LocationModel) t;
                ComparisonKt.loadIcon(binding.country, it.getCountry_short());
                binding.ip.setText(it.getIp());
                binding.locationView.latValue.setText(it.getLatitude());
                binding.locationView.lngValue.setText(it.getLongitude());
                binding.locationDetail.region.setText(it.getRegion());
                binding.locationDetail.city.setText(it.getCity());
                binding.locationDetail.readme.setText(it.getCountry_long());
            }
        }
    }

    public LocationObserver(LocationFragmentBinding binding, int kind) {
        super();
        this.kind = kind;
        this.binding = binding;
    }
}
