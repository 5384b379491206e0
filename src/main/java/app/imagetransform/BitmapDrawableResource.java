package app.imagetransform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A resource that wraps a bitmap resource and hands out
 * {@link android.graphics.drawable.BitmapDrawable}s built from it.
 */
public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    /**
     * Returns a new {@link BitmapDrawableResource} wrapping the given bitmap resource.
     * If the given bitmap resource is null, null will be returned.
     *
     * @param resources      The resources used to create the {@link android.graphics.drawable.BitmapDrawable}s.
     * @param bitmapResource the resource to wrap.
     */
    public static Resource<BitmapDrawable> wrap(Resources resources,
                                             Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(Resources resources,
                                  Resource<Bitmap> bitmapResource) {
        // Only resources is checked here; wrap() is the path that turns a null bitmap resource
        // into a null result.
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call builds a new BitmapDrawable around whatever bitmapResource.get() returns.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Size and recycle() are delegated to the wrapped bitmap resource.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource also implements Initializable;
        // otherwise this does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
