/*
 * Applies a bitmap transformation to a drawable by converting the drawable to a pooled bitmap,
 * transforming that bitmap, and wrapping the result back into a drawable resource. The required
 * flag decides whether a drawable that cannot be converted is an error or is passed through
 * untouched. The disk cache key and equality come only from the wrapped bitmap transformation.
 */
package app.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class DrawableBitmapTransformation implements Transformation<Drawable> {

    public final Transformation<Bitmap> bitmapTransformation;
    public final boolean required;

    public DrawableBitmapTransformation(Transformation<Bitmap> transformation, boolean required) {
        this.bitmapTransformation = transformation;
        this.required = required;
    }

    @Override
    public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth,
                              int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        // Conversion draws into a bitmap taken from the shared pool at the requested output size;
        // a null result means this drawable could not be turned into a bitmap.
        Resource<Bitmap> bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource == null) {
            if (required) {
                // the drawable must be convertible to a bitmap
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            // With required false, the input resource is returned unchanged, so the caller gets
            // the drawable with no transformation applied.
            return resource;
        }

        Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the transformation handed back the same bitmap resource, recycle() is called on it and the
        // original drawable resource is returned instead of a new wrapper.
        if (transformed.equals(bitmapResource)) {
            // The converted bitmap resource is not handed out on this path, so it is released here
            // and the caller keeps the original drawable resource.
            transformed.recycle();
            return resource;
        }
        // The double cast turns the Resource<BitmapDrawable> from wrap into a Resource<Drawable>;
        // wrap returns null only when the transformed resource is null.
        return (Resource<Drawable>) (Resource) BitmapDrawableResource.wrap(context.getResources(), transformed);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DrawableBitmapTransformation) {
            DrawableBitmapTransformation that = (DrawableBitmapTransformation) other;
            return bitmapTransformation.equals(that.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

}
