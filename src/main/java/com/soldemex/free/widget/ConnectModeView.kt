/*
 * A horizontal row of radio buttons, one per mode label, with a divider view between each pair of
 * neighbours, for picking a connection mode. Labels come from the styled attribute at construction
 * or later through setMode, which rebuilds the row. Each button gets a ModeButtonClickListener
 * that carries its index. setCurrentMode moves the selected state by that same index.
 */
package com.soldemex.free.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import click.ModeButtonClickListener
import com.fastvpnfree.proxy.R

class ConnectModeView : LinearLayout {
    /**
     * Holds only the radio buttons, in label order, so a list index equals a mode index; dividers
     * are children of the layout but are not in this list.
     */
    val views: MutableList<RadioButton> = mutableListOf()

    var textArray: Array<CharSequence>? = null

    private var selectedButton: RadioButton? = null

    fun setCurrentMode(index: Int) {
        // An index out of range returns early, so the current selection stays as it was.
        val rb = views.getOrNull(index) ?: return
        selectedButton?.isSelected = false
        selectedButton = rb.apply {
            isSelected = true
        }
    }

    fun setMode(texts: Array<CharSequence>?) {
        // contentEquals compares element by element and is true for two nulls, so passing the same
        // labels again skips the rebuild.
        if (textArray contentEquals texts) return
        textArray = texts
        views.clear()
        removeAllViews()
        texts?.forEachIndexed { index, text ->
            val rb = (LayoutInflater.from(context)
                .inflate(R.layout.layout_choose_mode_button, this, false) as RadioButton)
                .apply {
                    setText(text)
                    setOnClickListener(ModeButtonClickListener(this@ConnectModeView, this, index))
                }
            views.add(rb)
            addView(rb)
            // Dividers go only between buttons, so three labels give three buttons and two
            // dividers, five children in all.
            if (index != texts.lastIndex) {
                addView(View(context).apply {
                    setBackgroundResource(R.drawable.shape_divider_connect_mode)
                    layoutParams =
                        LayoutParams(
                            resources.getDimensionPixelSize(R.dimen.connect_mode_text_divider_width),
                            LayoutParams.MATCH_PARENT
                        ).apply {
                            topMargin =
                                resources.getDimensionPixelSize(R.dimen.connect_mode_text_divider_marginTop)
                            bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.connect_mode_text_divider_marginBottom)
                        }
                })
            }
        }
    }

    interface OnConnectModeClickListener {
        fun onModeClick(mode: Int)
    }

    var onConnectModeClickListener: OnConnectModeClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only the row is disabled here, because views is still empty; buttons inflated by setMode
        // below keep their own enabled state until setEnabled runs again.
        isEnabled = false
        setBackgroundResource(R.drawable.shape_bg_connect_mode)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        attrs?.also {
            val a = context.obtainStyledAttributes(it, R.styleable.ConnectModeView)
            val ta = a.getTextArray(0)
            if (ta != null) {
                setMode(ta)
            }
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true intercepts every touch, so no button receives clicks while the row is
        // disabled.
        if (!isEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        views.forEach {
            it.isEnabled = enabled
        }
    }

    companion object {
        const val defaultMode = 0
    }

}
