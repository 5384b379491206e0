package app.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Runs a bitmap transformation on a drawable by first converting the drawable to a bitmap
 * resource.
 */
public class DrawableBitmapTransformation implements j4.f_2<Drawable> {

    public final j4.f_2<Bitmap> bitmapTransformation;
    public final boolean required;

    public DrawableBitmapTransformation(j4.f_2<Bitmap> transformation, boolean required) {
        this.bitmapTransformation = transformation;
        this.required = required;
    }

    @Override
    public l4.j_2<Drawable> a(Context context, l4.j_2<Drawable> resource, int outWidth,
                              int outHeight) {
        m4.c_2 bitmapPool = com.bumptech.glide.b_2.b(context).o;
        Drawable drawable = resource.get();
        l4.j_2<Bitmap> bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // A failed conversion throws only when required is set; otherwise the drawable passes
        // through untransformed.
        if (bitmapResource == null) {
            if (required) {
                // the drawable must be convertible to a bitmap
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }

        l4.j_2<Bitmap> transformed = bitmapTransformation.a(context, bitmapResource, outWidth, outHeight);
        // If the transformation handed back the same bitmap resource, b() is called on it and the
        // original drawable resource is returned instead of a new wrapper.
        if (transformed.equals(bitmapResource)) {
            transformed.b();
            return resource;
        }
        return (l4.j_2<Drawable>) (l4.j_2) BitmapDrawableResource.wrap(context.getResources(), transformed);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The digest comes from the inner transformation alone, so required does not affect it.
        bitmapTransformation.b(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode depend only on the wrapped transformation; required is ignored.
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
