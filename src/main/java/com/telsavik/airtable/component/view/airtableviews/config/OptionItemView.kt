/*
 * A full-width row that inflates option_item_row into itself and shows a label, a check mark for
 * the selected state and an optional icon. updateData sets all three on every call, so a reused
 * row keeps nothing from an earlier item.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telsavik.airtable.R

class OptionItemView(context: Context) : ConstraintLayout(context) {
    private val textView: TextView
    private val check: ImageView
    private val icon: ImageView

    init {
        inflate(context, R.layout.option_item_row, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        textView = findViewById(R.id.text)
        check = findViewById(R.id.check)
        icon = findViewById(R.id.icon)

        // apply list item selector
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id and sets it as the
        // foreground, so touch feedback draws over the row content.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    fun updateData(text: String, selected: Boolean, @DrawableRes iconRes: Int) {
        textView.text = text
        check.visibility = if (selected) VISIBLE else GONE
        // A value of 0 hides the icon, which matches the default iconRes in OptionItem.
        if (iconRes == 0) {
            icon.visibility = GONE
        } else {
            icon.setImageResource(iconRes)
            icon.visibility = VISIBLE
        }
    }
}
