/*
 * A RecyclerView adapter that builds each row from a ViewBinding rather than a layout id. On
 * creation it takes its binding class from the subclass's generic type argument.
 * onCreateDefViewHolder calls that class's static inflate method by reflection and stores the
 * binding in a ViewBindingHolder. convert then fills the row's icon and text and routes taps to
 * the shared click listener.
 */
package com.soldemex.free.base;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SlideMenuItemBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.ui.mainmenu.MainSlideMenuItem;

import androidx.viewbinding.ViewBinding;

import util.GenericTypeUtils;

/**
 * Subclasses must name a concrete binding type argument, because the constructor reads it back at
 * runtime.
 */
public abstract class BaseAdapter<Data, Binding extends ViewBinding> extends BaseQuickAdapter<Data, BaseAdapter.ViewBindingHolder<Binding>> {

    /**
     * The listener is read when the tap happens, so it can be set or replaced after rows are
     * bound; while it is null, taps do nothing.
     */
    public OnMyItemClickListener onMyItemClickListener;

    public final Class<Binding> bindingClass;

    public BaseAdapter(List<Data> list) {
        // Layout id 0 is passed because rows are never inflated from a layout id;
        // onCreateDefViewHolder supplies the views.
        super(0, list);
        Class<?> type = GenericTypeUtils.findTypeArgument(getClass(), ViewBinding.class);
        // If no ViewBinding type argument is found, construction fails here with a
        // NullPointerException.
        Intrinsics.checkNotNull(type);
        this.bindingClass = (Class<Binding>) type;
    }

    @Override
    public void convert(ViewBindingHolder<Binding> baseViewHolder, Data item) {
        // convert only works with SlideMenuItemBinding rows and MainSlideMenuItem items; any other
        // type throws ClassCastException.
        SlideMenuItemBinding itemBinding = (SlideMenuItemBinding) baseViewHolder.binding;
        MainSlideMenuItem menuItem = (MainSlideMenuItem) item;
        itemBinding.icon.setImageResource(menuItem.iconRes);
        itemBinding.text.setText(menuItem.textRes);
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (onMyItemClickListener != null) {
                // The position is read at tap time, so it reflects moves since binding and can be
                // NO_POSITION for a row being removed.
                onMyItemClickListener.onItemClick(v, baseViewHolder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public ViewBindingHolder<Binding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
            Binding binding = (Binding) (ViewBinding.class.isAssignableFrom(bindingClass)
                    ? bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, Boolean.FALSE) : null);
            // A null binding means the class check failed, so this throws instead of building an
            // empty holder.
            Intrinsics.checkNotNull(binding);
            // The holder wraps the binding's root view, and binding is set before returning so
            // convert can read it.
            ViewBindingHolder<Binding> res = new ViewBindingHolder<>(binding.getRoot());
            res.binding = binding;
            return res;
        } catch (Throwable thrown) {
            // Reflection failures, including InvocationTargetException from inflate, propagate
            // unchanged as unchecked throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, without declaring checked ones
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view, int position);
    }

    public static final class ViewBindingHolder<Binding extends ViewBinding> extends BaseViewHolder {

        public Binding binding;

        public ViewBindingHolder(View view) {
            super(view);
        }
    }
}
