/*
 * A FrameLayout subclass whose image scale-type and media-content setters accept their arguments
 * and return without acting on them. Only the plain context constructor is declared.
 */
package ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import media.MediaData;

@Deprecated
public class MediaView2 extends FrameLayout {
    public MediaView2(@RecentlyNonNull Context context) {
        super(context);
    }

    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(@RecentlyNonNull MediaData content) {
    }
}
