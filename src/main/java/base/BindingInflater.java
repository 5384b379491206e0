package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Modifier;

import util.GenericTypeUtils;

/**
 * Inflates the view binding a screen class names as its type argument, through the binding's own
 * static inflate method.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * Returns null when the class names no concrete binding class.
     */
    @SuppressWarnings("unchecked")
    public static <V extends ViewBinding> V inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Class<?> type = GenericTypeUtils.findTypeArgument(owner, ViewBinding.class);
        if (type == null || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            if (parent == null) {
                return (V) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            return (V) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type.getName(), e);
        }
    }
}
