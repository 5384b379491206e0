/*
 * Covers a fit-center transformation, a wrapper that applies a bitmap transformation to a
 * drawable, and a resource that wraps a bitmap in a BitmapDrawable on demand. The wrapper turns
 * the drawable into a bitmap, runs the inner transformation at the target size, and hands back the
 * original resource when the bitmap comes back unchanged. Its equality, hash and disk cache key
 * come from the inner transformation alone. As a result, the flag that decides what happens to
 * drawables it cannot convert does not affect cache identity.
 */
package app.imagetransform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FitCenterTransformationTest {
    /**
     * Feeds the key's disk cache bytes into SHA-256 and formats the digest as 64 hex digits, so
     * any change in the bytes a key writes changes the string.
     */
    private static String sha256(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return String.format("%064x", new BigInteger(1, digest.digest()));
    }

    @Test
    public void cacheKeyComesFromTheIdAndTheInnerTransformation() throws Exception {
        FitCenterTransformation fit = new FitCenterTransformation();
        assertEquals("eda03bc6969032145110add4bfe399915897406f4ca3a1a7512d07750e60f90d", sha256(fit));
        // The hash equals that of Glide's own FitCenter id string.
        assertEquals("com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode(), fit.hashCode());
        assertEquals(new FitCenterTransformation(), fit);
        DrawableBitmapTransformation drawable = new DrawableBitmapTransformation(fit, true);
        // Wrappers with equal inner transformations are equal whatever their flag, while a
        // different inner transformation makes them unequal.
        assertEquals(new DrawableBitmapTransformation(new FitCenterTransformation(), false), drawable);
        assertFalse(drawable.equals(new DrawableBitmapTransformation(new CenterCrop(), true)));
        assertEquals(fit.hashCode(), drawable.hashCode());
        assertEquals(sha256(fit), sha256(drawable));
    }

    @Test
    public void fitsADrawableIntoTheTargetSize() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Resource<Drawable> in = new SimpleResource<>(new BitmapDrawable(context.getResources(), source));
        Resource<Drawable> out = new DrawableBitmapTransformation(new FitCenterTransformation(), true).transform(context, in, 40, 40);
        Bitmap fitted = ((BitmapDrawable) out.get()).getBitmap();
        // 100x50 into 40x40 scales by min(40/100, 40/50) = 0.4, giving 40x20.
        assertEquals(40, fitted.getWidth());
        assertEquals(20, fitted.getHeight());
        Resource<Drawable> same = new DrawableBitmapTransformation(new FitCenterTransformation(), true).transform(context, in, 100, 50);
        // At the source's own size the bitmap needs no change, so the input resource itself comes
        // back.
        assertSame(in, same);
        class Spinner extends ColorDrawable implements Animatable {
            public void start() {
            }

            public void stop() {
            }

            public boolean isRunning() {
                return true;
            }
        }
        Resource<Drawable> animated = new SimpleResource<>(new Spinner());
        // An Animatable drawable is not converted: with the flag false it passes through
        // untouched, and with the flag true the wrapper throws IllegalArgumentException.
        assertSame(animated, new DrawableBitmapTransformation(new FitCenterTransformation(), false).transform(context, animated, 40, 40));
        try {
            new DrawableBitmapTransformation(new FitCenterTransformation(), true).transform(context, animated, 40, 40);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Resource<Drawable> color = new SimpleResource<>(new ColorDrawable(0xff00ff00));
        // The color is drawn into an 8x4 bitmap, and fit-center leaves that size as it is, so the
        // original resource is returned.
        assertSame(color, new DrawableBitmapTransformation(new FitCenterTransformation(), true).transform(context, color, 8, 4));
        Bitmap drawn = ((BitmapDrawable) new DrawableBitmapTransformation(new Rotate(90), true)
                .transform(context, color, 8, 4).get()).getBitmap();
        // Rotating that 8x4 bitmap by 90 degrees gives 4x8, which shows the drawing used the
        // requested size.
        assertEquals(4, drawn.getWidth());
        assertEquals(8, drawn.getHeight());
        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(80);
        shape.setIntrinsicHeight(40);
        Bitmap shaped = ((BitmapDrawable) new DrawableBitmapTransformation(new FitCenterTransformation(), false)
                .transform(context, new SimpleResource<>(shape), 60, 20).get()).getBitmap();
        // The shape's intrinsic 80x40, scaled by min(60/80, 20/40) = 0.5, gives 40x20.
        assertEquals(40, shaped.getWidth());
        assertEquals(20, shaped.getHeight());
    }

    @Test
    public void lazyDrawableWrapsTheBitmapResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertNull(BitmapDrawableResource.wrap(res, null));
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        Resource<BitmapDrawable> wrapped = BitmapDrawableResource.wrap(res, BitmapResource.obtain(bitmap, new BitmapPoolAdapter()));
        // Each get() builds a new BitmapDrawable around the same bitmap, so the instances differ
        // while sharing their bitmap.
        assertNotSame(wrapped.get(), wrapped.get());
        assertSame(bitmap, wrapped.get().getBitmap());
        // 3 x 2 pixels at 4 bytes each in ARGB_8888 make 24.
        assertEquals(24, wrapped.getSize());
        wrapped.recycle();
        // Recycling passes through to the BitmapResource, and a BitmapPoolAdapter keeps nothing,
        // so the bitmap itself ends up recycled.
        assertTrue(bitmap.isRecycled());
        try {
            // A null Resources is rejected in the constructor with Glide's precondition message.
            new BitmapDrawableResource(null, BitmapResource.obtain(bitmap, new BitmapPoolAdapter()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Argument must not be null", e.getMessage());
        }
    }
}
