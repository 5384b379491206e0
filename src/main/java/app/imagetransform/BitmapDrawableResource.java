package app.imagetransform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

/**
 * A resource that wraps a bitmap resource and hands out
 * {@link android.graphics.drawable.BitmapDrawable}s built from it.
 */
public final class BitmapDrawableResource implements l4.j_2, l4.h_2 {
    public final Resources resources;
    public final l4.j_2<Bitmap> bitmapResource;

    /**
     * Returns a new {@link BitmapDrawableResource} wrapping the given bitmap resource.
     * If the given bitmap resource is null, null will be returned.
     *
     * @param resources      The resources used to create the {@link android.graphics.drawable.BitmapDrawable}s.
     * @param bitmapResource the resource to wrap.
     */
    public static l4.j_2<BitmapDrawable> wrap(Resources resources,
                                             l4.j_2<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(Resources resources,
                                  l4.j_2<Bitmap> bitmapResource) {
        // Only resources is checked here; wrap() is the path that turns a null bitmap resource
        // into a null result.
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class<BitmapDrawable> a() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call builds a new BitmapDrawable around whatever bitmapResource.get() returns.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Size and b() are delegated to the wrapped bitmap resource.
        return bitmapResource.getSize();
    }

    @Override
    public void b() {
        bitmapResource.b();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource also implements l4.h_2;
        // otherwise this does nothing.
        if (bitmapResource instanceof l4.h_2) {
            ((l4.h_2) bitmapResource).initialize();
        }
    }
}
