/*
 * Builds a button in code from an icon and a text label, styles it from XML attributes, and
 * switches it between an inactive look and an active look. setIsActive is the one place that tints
 * the background and picks the text. The label and activeLabel setters call it with the current
 * state, so a label change shows at once. In init, isActive is read before label is assigned, so
 * the first render already reflects the XML active flag.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telsavik.airtable.R

/**
 * A button for a View Config menu option.
 * The button contains a label and options for setting an icon and background color when active.
 */
class ViewConfigButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var label: String = ""
        set(value) {
            field = value
            setIsActive(isActive)
        }
    var activeLabel: String? = null
        set(value) {
            field = value
            setIsActive(isActive)
        }
    private val labelFromXml: String
    private val activeLabelFromXml: String?
    private val foregroundColor: Int
    private val activeColor: Int
    private val textLabel: TextView
    private val icon: ImageView
    private var isActive: Boolean = false

    init {
        foregroundColor = ContextCompat.getColor(context, R.color.aero_foreground_default)

        icon = ImageView(context).apply {
            val iconSize = resources.getDimensionPixelSize(R.dimen.view_config_button_icon_size)
            layoutParams = LayoutParams(iconSize, iconSize)
            val iconPadding = resources.getDimensionPixelSize(R.dimen.view_config_button_icon_padding)
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setColorFilter(foregroundColor)
        }

        textLabel = TextView(context).apply {
            setTextColor(foregroundColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.view_config_options_text))
            setPaddingRelative(0, 0, resources.getDimensionPixelSize(R.dimen.padding_small), 0)
        }

        gravity = Gravity.CENTER_VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.view_config_button_background)
        with(resources.getDimensionPixelSize(R.dimen.padding_small)) {
            setPadding(this, this, this, this)
        }
        addView(icon)
        addView(textLabel)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ViewConfigButton)
        try {
            // Attributes are read by index within R.styleable.ViewConfigButton, so these numbers
            // must follow that styleable's attribute order.
            a.getDrawable(2)?.let { setIcon(it) }
            labelFromXml = a.getString(4) ?: ""
            activeLabelFromXml = a.getString(1)
            // If the color attribute is missing, activeColor is left at 0.
            activeColor = a.getColorStateList(0)?.defaultColor ?: 0
            isActive = a.getBoolean(3, false)
            // Assigning label runs setIsActive, which applies the tint and text before activeLabel
            // is set on the next line.
            label = labelFromXml
            activeLabel = activeLabelFromXml
        } finally {
            // Recycling happens in finally, so the TypedArray is released even when a read throws.
            a.recycle()
        }
    }

    fun isActive(): Boolean {
        return isActive
    }

    @JvmOverloads
    fun setIsActive(isActive: Boolean, updatedLabel: String? = null) {
        this.isActive = isActive
        if (isActive) {
            background.setTint(activeColor)
        } else {
            // A null tint list clears any tint, so the drawable goes back to its own colors.
            background.setTintList(null)
        }
        // When active, the text is updatedLabel, then activeLabel, then label. For example, a null
        // updatedLabel with activeLabel "Sorted" shows "Sorted". When inactive, the text is always
        // label and updatedLabel is ignored.
        val textToShow = if (isActive) updatedLabel ?: activeLabel ?: label else label
        textLabel.text = textToShow
    }

    private fun setIcon(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }
}
