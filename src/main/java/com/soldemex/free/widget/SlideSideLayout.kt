/*
 * A slide-open panel made of three children looked up by index: 0 is the start view, 1 the
 * background and 2 the center CardView. A ViewDragHelper moves the center view to the right,
 * starting from the left edge, and turns its left position into a progress value from 0 to about
 * 1. DragCallback uses that progress to shrink and round the center view, shift and scale the
 * background, and show or hide the start view. On release, the panel snaps to one end, and
 * computeScroll drives that settling frame by frame.
 */
package com.soldemex.free.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.customview.widget.ViewDragHelper
import com.fastvpnfree.proxy.R
import kotlin.math.max
import kotlin.math.min

class SlideSideLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    /**
     * The callback reads this layout's children by index, so child order has to stay fixed.
     */
    private val dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())

    private val minScale = 0.7389163f
    private val parallaxFactor = (1 - 0.3013422f)
    private val bgScale = 0.6551724f
    /**
     * Corner radius of the center card when progress reaches 1.
     */
    private var maxRadius = 0f

    init {
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
        maxRadius = resources.getDimension(R.dimen.main_max_radius)
    }

    /**
     * These getters are evaluated on every access, so the layout needs at least three children,
     * and the callback casts the third one to CardView.
     */
    private val startView: View get() = getChildAt(0)
    private val bgView: View get() = getChildAt(1)
    private val centerView: View get() = getChildAt(2)
    /**
     * Progress is 0 when the center view's left is 0 and 1 at getMaxOffset(); it can go slightly
     * above 1 because the clamp allows 1.02 times the maximum offset.
     */
    private val centerProgress get() = centerView.left.toFloat() / getMaxOffset()

    /**
     * While the helper is still settling, each frame advances the view and posts another frame.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    override fun generateDefaultLayoutParams() =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = LayoutParams(p)

    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Each child gets its own copy of the insets, so one child consuming them cannot
                // affect its siblings; the original insets are returned.
                getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
            }
        }
        return insets
    }

    // Horizontal offset of the center view when fully slid open
    fun getMaxOffset() = (centerView.measuredWidth * parallaxFactor).toInt()

    fun slideToStart(animated: Boolean) {
        val sx = 0
        val sy = centerView.top

        if (animated) {
            dragHelper.settleCapturedViewAt(sx, sy)
        } else {
            dragHelper.smoothSlideViewTo(centerView, sx, sy)
        }
        // Invalidating starts the computeScroll loop that moves the view.
        invalidate()
    }

    fun isCentered(): Boolean {
        // Returns true whenever the center view sits anywhere to the right of 0.
        return centerProgress > 0.0f
    }

    fun slideToEnd(animated: Boolean) {
        val sx = getMaxOffset()
        val sy = centerView.top

        if (animated) {
            dragHelper.settleCapturedViewAt(sx, sy)
        } else {
            dragHelper.smoothSlideViewTo(centerView, sx, sy)
        }
        invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        centerView.scaleX = 1f
        centerView.scaleY = 1f
        super.onLayout(changed, l, t, r, b)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        private val childRect = Rect()

        /**
         * Direct capture only happens while already open; a closed panel is grabbed through
         * onEdgeDragStarted.
         */
        override fun tryCaptureView(child: View, pointerId: Int) = isCentered()

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val progress = centerProgress

            val lp = changedView.layoutParams as LayoutParams

            // Progress 0 gives scale 1 and radius 0, and progress 1 gives minScale and maxRadius,
            // changing linearly in between.
            val scale = 1 - (1 - minScale) * progress
            changedView.scaleX = scale
            changedView.scaleY = scale

            (changedView as CardView).radius = maxRadius * progress

            // At progress 0 the background is pushed right by its full width, and it moves left as
            // progress grows.
            bgView.translationX = ((1 - parallaxFactor * progress * 0.65f) * bgView.measuredWidth).toFloat()

            // The background scale runs from 0 when closed up to bgScale when fully open.
            val bgScale: Float = this@SlideSideLayout.bgScale * progress
            bgView.scaleX = bgScale
            bgView.scaleY = bgScale

            // The start view is hidden only at exactly zero progress.
            val invisible = progress == 0.0f
            if (invisible) {
                startView.visibility = View.INVISIBLE
            } else {
                startView.visibility = View.VISIBLE
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (releasedChild == centerView) {
                // The panel opens on a rightward fling, or on a release with no velocity past the
                // halfway point; every other case closes it.
                if (xvel > 0 || xvel == 0f && centerProgress > 0.5f) {
                    slideToEnd(true)
                } else {
                    slideToStart(true)
                }
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val leftBound: Int = 0
            // Keeps left between 0 and 1.02 times getMaxOffset().
            val rightBound =
                min((getMaxOffset() * 1.02f).toInt(), max(left, leftBound))
            return rightBound
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A positive range lets the helper count horizontal motion past touch slop as a drag.
            return dragHelper.touchSlop
        }

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            dragHelper.captureChildView(centerView, pointerId)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            if (capturedChild == centerView) {
                childRect.left = capturedChild.left
                childRect.top = capturedChild.top
                childRect.right = capturedChild.right
                childRect.bottom = capturedChild.bottom
            } else if (capturedChild == startView) {
                dragHelper.captureChildView(centerView, activePointerId)
            }
        }
    }

    class LayoutParams : FrameLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
