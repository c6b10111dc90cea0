/*
 * Custom row that inflates a layout with an icon, a label and a selection group, then fills them
 * from the CreateViewRow styleable attributes set in XML. Selection is shown only by toggling the
 * group's visibility, first from the boolean attribute during init and later through
 * setIsSelected.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.telsavik.airtable.R

class CreateViewRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val textLabel: TextView
    private val selectedGroup: Group

    init {
        inflate(context, R.layout.create_view_type_row, this)
        icon = findViewById(R.id.view_icon)
        textLabel = findViewById(R.id.view_name)
        selectedGroup = findViewById(R.id.selected_group)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CreateViewRow)
        try {
            // The styleable array is read by position: 1 is the icon resource, 0 its tint, 2 the
            // label and 3 the initial selected state. A missing icon (0) skips both the image and
            // the tint.
            val iconResId = attributes.getResourceId(1, 0)
            if (iconResId != 0) {
                icon.setImageResource(iconResId)
                icon.setColorFilter(attributes.getColor(0, 0))
            }
            textLabel.text = attributes.getString(2) ?: ""
            setIsSelected(attributes.getBoolean(3, false))
        } finally {
            // The TypedArray must be given back once it has been read, and the finally block does
            // this even when a lookup throws.
            attributes.recycle()
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        // GONE rather than INVISIBLE, so the group's views take no space on an unselected row.
        selectedGroup.visibility = if (isSelected) VISIBLE else GONE
    }
}
