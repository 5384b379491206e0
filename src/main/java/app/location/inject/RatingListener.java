package app.location.inject;

import android.widget.RatingBar;

import com.soldemex.free.ui.report.ReportFragment;

/**
 * A rating on the report screen records that the user has rated.
 */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ReportFragment fragment;

    public RatingListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        fragment.getViewModel().onRatingBarClick();
    }
}
