/*
 * A ConstraintLayout that turns system window insets into padding on chosen sides of each child.
 * The overridden generators give every child FitSystemLayoutParams, which carry a bit mask of
 * sides read from the layout attribute. When insets are dispatched, each flagged side's padding is
 * replaced by the matching inset, the other sides keep their padding, and normal dispatch then
 * continues.
 */
package com.soldemex.free.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.fastvpnfree.proxy.R

class FitSystemConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {
    class FitSystemLayoutParams : LayoutParams {
        /**
         * Bit mask of the FIT_SYSTEM_* values; for example 0x2 or 0x8 gives 0xA, which fits the
         * top and bottom sides.
         */
        var sideFlags = 0

        constructor(width: Int, height: Int) : super(width, height)

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, R.styleable.FitSystemConstraintLayout_Layout)
            sideFlags = a.getInt(0, 0)
            a.recycle()
        }

        constructor(source: ViewGroup.LayoutParams) : super(source) {}

        fun hasSide(side: Int): Boolean {
            return (sideFlags and side) != 0
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return FitSystemLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return FitSystemLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return FitSystemLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val count = childCount
        for (i in 0 until count) {
            val v = getChildAt(i)
            val lp = v.layoutParams as FitSystemLayoutParams
            // Inset values replace the padding rather than adding to it: with a top inset of 63
            // and layout padding of 16, a top-flagged child ends up with a top padding of 63.
            v.setPadding(
                if (lp.hasSide(FIT_SYSTEM_LEFT)) insets.systemWindowInsetLeft else v.paddingLeft,
                if (lp.hasSide(FIT_SYSTEM_TOP)) insets.systemWindowInsetTop else v.paddingTop,
                if (lp.hasSide(FIT_SYSTEM_RIGHT)) insets.systemWindowInsetRight else v.paddingRight,
                if (lp.hasSide(FIT_SYSTEM_BOTTOM)) insets.systemWindowInsetBottom else v.paddingBottom
            )
        }
        // The same insets are passed on unchanged, so children still receive them after the
        // padding has been set.
        return super.dispatchApplyWindowInsets(insets)
    }

    companion object {
        private const val FIT_SYSTEM_LEFT = 0x1
        private const val FIT_SYSTEM_TOP = 0x2
        private const val FIT_SYSTEM_RIGHT = 0x4
        private const val FIT_SYSTEM_BOTTOM = 0x8
    }
}
