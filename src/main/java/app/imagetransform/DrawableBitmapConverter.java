package app.imagetransform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Turns a drawable into a bitmap resource: a BitmapDrawable lends its own bitmap (never recycled
 * into the pool), any other still drawable is drawn into a pooled bitmap of its intrinsic size,
 * each side falling back to the target size where the intrinsic one is not positive. Animated
 * drawables, and sizeless ones asked for SIZE_ORIGINAL, give null.
 */
final class DrawableBitmapConverter {
    private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), NO_RECYCLE_POOL);
        }
        if (drawable instanceof Animatable) {
            return null;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, pool);
    }
}
