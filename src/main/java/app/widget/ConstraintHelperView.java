/*
 * A base ConstraintHelper that records whether its XML sets visibility or elevation. When it is
 * attached to a ConstraintLayout, it copies its own visibility onto each referenced view and adds
 * its elevation to each one. Later calls to setVisibility or setElevation rerun
 * applyLayoutFeatures. Subclasses may override updateLayout, which does nothing here.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;

public abstract class ConstraintHelperView extends ConstraintHelper {

    public boolean applyVisibility;
    public boolean applyElevation;


    public ConstraintHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Each flag is turned on only because the attribute appears in the XML, whatever value
            // it holds.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            final int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                // Attribute indices within the styleable array
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            a.recycle();
        }
    }


    /**
     * An empty hook for subclasses that lay out a VirtualLayout.
     */
    public void updateLayout(VirtualLayout container, int widthSpec, int heightSpec) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                final int visibility = this.getVisibility();
                float elevation = getElevation();
                // mIds holds the referenced view ids and mCount how many of them are valid; ids
                // with no matching view are skipped.
                for (int i = 0; i < this.mCount; i++) {
                    View view = layout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (applyVisibility) view.setVisibility(visibility);
                        // Elevation is added to each view's existing translationZ instead of
                        // replacing it, and only when it is positive.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // The change is made on this view first so that applyLayoutFeatures reads the new value.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }
}
