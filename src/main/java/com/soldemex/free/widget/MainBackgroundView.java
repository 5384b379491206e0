/*
 * Constraint helper that paints a two-colour background shaped around the first view it
 * references. After each layout pass, updatePostLayout traces a shape from the top edge down to an
 * arc across the full width, curving toward that view, and cuts out a circle as wide as the view.
 * onDraw fills that shape with the top colour and everything outside it with the base colour. The
 * bounds and paths are reused fields, so onDraw shows whatever the last layout built.
 */
package com.soldemex.free.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;


import com.fastvpnfree.proxy.R;

public final class MainBackgroundView
        extends ConstraintHelper
{
    public final Rect bounds = new Rect(0, 0, 0, 0);
    public final Path backgroundPath = new Path();
    public final Path cutoutPath = new Path();
    public final Paint paint = new Paint();
    public int primaryColor;
    public int secondaryColor;
    
    public MainBackgroundView(
            Context context,
            AttributeSet attrs
    )
    {
        super(context, attrs, 0);
        this.mUseViewMeasure = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBackgroundView, 0, 0);
            // mainTopColor feeds primaryColor and mainBaseColor feeds secondaryColor. A missing
            // attribute yields 0, which is fully transparent.
            primaryColor = typedArray.getColor(R.styleable.MainBackgroundView_mainTopColor, 0);
            secondaryColor = typedArray.getColor(R.styleable.MainBackgroundView_mainBaseColor, 0);
            typedArray.recycle();
        }
    }
    
    // Rebuilds the background path so that it curves around and cuts out the first referenced view.
    @Override
    public void updatePostLayout(
            ConstraintLayout constraintLayout
    )
    {
        // With no referenced views, the paths keep what the previous layout built.
        View[] fViews = getViews(constraintLayout);
        boolean isEmpty = false;
        if (fViews.length == 0) {
            isEmpty = true;
        }
        
        if (!isEmpty && fViews.length >= 1) {
            View view = fViews[0];
            // A null first view leaves bounds at its previous value (all zero at first), and the
            // shape is still rebuilt from those bounds.
            if (view != null) {
                bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            
            // For a view from top 100 to bottom 300, centerY is 200 and a quarter of the height is
            // 50. The side edges therefore end at y 150 and the curve's control point sits at y
            // 250. The arc's midpoint lands at 0.25*150 + 0.5*250 + 0.25*150 = 200, the view's
            // centre height.
            float cornerLeftY = centerY - (bounds.height() / 4f);
            float cornerRightY = centerY + (bounds.height() / 4f);
            // rewind empties the path but keeps its storage, so each layout starts from a blank
            // shape.
            backgroundPath.rewind();
            // Top-left corner
            backgroundPath.moveTo(0F, 0F);
            // Left edge
            backgroundPath.lineTo(0F, cornerLeftY);
            // Bottom edge: quadratic curve to create an arc
            backgroundPath.quadTo(centerX, cornerRightY, (float) getWidth(), cornerLeftY);
            // Right edge
            backgroundPath.lineTo((float) getWidth(), 0F);
            backgroundPath.close();
            
            cutoutPath.rewind();
            // The radius is half the view's width, so a view 120 pixels wide cuts a hole of radius
            // 60 centred on it.
            cutoutPath.addCircle(
                    centerX,
                    centerY,
                    bounds.width() / 2f,
                    Path.Direction.CW
            );
            cutoutPath.close();
            // DIFFERENCE subtracts the circle from the background shape, leaving a round opening
            // where the view sits.
            backgroundPath.op(
                    cutoutPath,
                    Path.Op.DIFFERENCE
            );
        }
    }
    
    @Override
    public void onDraw(
            Canvas canvas
    )
    {
        paint.setColor(primaryColor);
        // With WINDING, only the inside of the shape takes the top colour.
        backgroundPath.setFillType(Path.FillType.WINDING);
        canvas.drawPath(backgroundPath, paint);
        paint.setColor(secondaryColor);
        // INVERSE_WINDING fills everything outside the same path, including the circular hole, so
        // the two passes together cover the whole view.
        backgroundPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(backgroundPath, paint);
    }
}
