package app.location.inject;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.binding.LocationFragmentBinding;
import ext.ComparisonKt;
import kotlin.jvm.internal.Intrinsics;

import com.app.repository.model.LocationModel;
import com.soldemex.free.base.UiState;
import com.soldemex.free.ui.location.LocationFragment;

public final class LocationObserver implements Observer {
    public final int kind;
    public final LocationFragmentBinding binding;

    //view model和生命周期绑定的观察者
    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                final LocationFragmentBinding binding = this.binding;
                final UiState it = (UiState) t;
                final int DEFAULT_MODE = LocationFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(binding, "$this_onViewCreated");
                // Only Loading shows the animation; any other state, null included, hides it.
                if (it == UiState.Loading) {
                    final View loadingAnim = binding.loadingAnim;
                    Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                    // 0 is View.VISIBLE.
                    loadingAnim.setVisibility(0);
                    binding.loadingAnim.playAnimation();
                } else {
                    final View loadingAnim2 = binding.loadingAnim;
                    Intrinsics.checkNotNullExpressionValue(loadingAnim2, "loadingAnim");
                    // 8 is View.GONE, so the hidden animation takes no layout space.
                    loadingAnim2.setVisibility(8);
                    // The animation is cancelled only if it is running.
                    if (binding.loadingAnim.isAnimating()) {
                        binding.loadingAnim.cancelAnimation();
                    }
                }
                return;
            }
            // Any kind other than 0 expects a LocationModel. A null value fails at the first
            // getter call.
            default: {
                final LocationFragmentBinding binding2 = this.binding;
                final LocationModel it2 = (LocationModel) t;
                final int DEFAULT_MODE2 = LocationFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(binding2, "$this_onViewCreated");
                final ImageView country = binding2.country;
                Intrinsics.checkNotNullExpressionValue(country, "country");
                ComparisonKt.loadIcon(country, it2.getCountry_short());
                binding2.ip.setText(it2.getIp());
                binding2.locationView.latValue.setText(it2.getLatitude());
                binding2.locationView.lngValue.setText(it2.getLongitude());
                binding2.locationDetail.region.setText(it2.getRegion());
                binding2.locationDetail.city.setText(it2.getCity());
                binding2.locationDetail.readme.setText(it2.getCountry_long());
            }
        }
    }

    /**
     * Kind 0 observes UiState values. Any other kind observes LocationModel values.
     */
    public LocationObserver(LocationFragmentBinding binding, int kind) {
        super();
        this.kind = kind;
        this.binding = binding;
    }
}
