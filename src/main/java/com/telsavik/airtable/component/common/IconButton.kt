/*
 * Builds a framed button by inflating the icon_button layout into this FrameLayout and giving it a
 * fixed background drawable. It fills the icon and label from the IconButton XML attributes once,
 * during construction. There are no setters, so the icon and text can only come from XML.
 */
package com.telsavik.airtable.component.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val textLabel: TextView

    init {
        // The layout is attached to this view, so the findViewById calls below search inside it.
        inflate(context, R.layout.icon_button, this)

        background = ContextCompat.getDrawable(context, R.drawable.icon_button_background)

        icon = findViewById(R.id.icon)
        textLabel = findViewById(R.id.label)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IconButton
        )

        // An icon id of 0 means the attribute is absent, so the icon from the layout is kept; a
        // missing label becomes empty text.
        try {
            // Index 0: icon resource, index 1: label text
            typedArray.getResourceId(0, 0)
                .takeIf { it != 0 }?.let(icon::setImageResource)
            textLabel.text = typedArray.getString(1) ?: ""
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            typedArray.recycle()
        }
    }

}
