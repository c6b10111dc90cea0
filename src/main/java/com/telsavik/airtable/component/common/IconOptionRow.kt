/*
 * Shows an option row made of an icon, a label and an optional subtitle, inflated into this
 * ConstraintLayout and first set up from its XML attributes. The XML values go through the same
 * setters that code can call, so an empty subtitle is hidden either way. setColor tints the icon
 * and the label together, while the subtitle color changes only through setDisabled.
 */
package com.telsavik.airtable.component.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class IconOptionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val label: TextView
    private val subtitle: TextView

    // Text colors for the enabled and disabled states
    private val defaultTextColor = ContextCompat.getColor(context, R.color.aero_foreground_default)
    private val defaultSecondaryTextColor = ContextCompat.getColor(context, R.color.aero_foreground_subtle)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.aero_foreground_subtler)

    init {
        inflate(context, R.layout.icon_option_row, this)

        icon = findViewById(R.id.icon)
        label = findViewById(R.id.label)
        subtitle = findViewById(R.id.subtitle)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IconOptionRow
        )

        try {
            // Index 0: text color, 1: icon resource, 2: label, 3: subtitle
            typedArray.getString(2).orEmpty().let(::setLabel)
            typedArray.getString(3).orEmpty().let(::setSubtitle)
            typedArray.getResourceId(1, 0)
                .takeIf { it != 0 }?.let(::setIcon)
            // Only the default color of the color list is used, so its state-specific entries have
            // no effect here.
            setColor(
                typedArray.getColorStateList(0)?.defaultColor
                // Default to enabled color if not specified
                    ?: defaultTextColor
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Disabling greys the icon, label and subtitle, sets a subtler background and blocks clicks.
     * Enabling restores clicks and gives all three the secondary color, and it leaves the
     * background as it was.
     */
    fun setDisabled(isDisabled:Boolean) {
        if (isDisabled) {
            setColor(disabledTextColor)
            setSubtitleColor(disabledTextColor)
            setBackgroundColor(ContextCompat.getColor(context, R.color.aero_background_subtler))
            isClickable = false
        } else {
            setColor(defaultSecondaryTextColor)
            setSubtitleColor(defaultSecondaryTextColor)
            isClickable = true
        }
    }

    fun setLabel(@StringRes stringRes: Int) {
        label.setText(stringRes)
    }
    private fun setLabel(string: String) {
        label.text = string
    }

    fun setSubtitle(@StringRes stringRes: Int) {
        // A resource id of 0 hides the subtitle, just as the String overload does for an empty
        // string.
        if(stringRes == 0) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.setText(stringRes)
        }
    }

    private fun setSubtitle(string: String) {
        if(string.isEmpty()) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.text = string
        }
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        icon.setImageResource(drawableRes)
    }
    /**
     * Applies one color as the icon's tint filter and as the label's text color, while the
     * subtitle keeps its own color.
     */
    fun setColor(@ColorInt color: Int) {
        icon.setColorFilter(color)
        label.setTextColor(color)
    }
    private fun setSubtitleColor(@ColorInt color: Int) {
        subtitle.setTextColor(color)
    }
}
