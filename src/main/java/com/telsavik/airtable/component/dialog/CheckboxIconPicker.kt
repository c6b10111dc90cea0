/*
 * Shows every color and shape pair as a grid of checkbox icons and keeps the index of the chosen
 * pair. The icons form a flat list, colors outer and shapes inner. The grid has one column per
 * shape, so each row holds one color. The shape and color getters read from the selected index.
 * Without the premium flag, a header is shown and every pair except the first is dimmed and cannot
 * be tapped. setIcon maps a shape and color back to an index and uses 0 when the pair is not in
 * the list.
 */
package com.telsavik.airtable.component.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.telsavik.airtable.R
import com.telsavik.airtable.model.session.sessionManager
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.util.isPremiumFeatureEnabled

class CheckboxIconPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    /**
     * Index is colorIndex * 7 + shapeIndex, so "star" in "blue" is 3 * 7 + 2 = 23, and the list
     * holds 10 * 7 = 70 icons.
     */
    private val checkboxIcons = ICON_COLORS_ORDERED.flatMap { color ->
        ICON_SHAPES_ORDERED.map { shape ->
            CheckboxIcon(shape = shape, color = color)
        }
    }

    /**
     * Index into checkboxIcons. 0 is "check" in "green", which is also the one pair open without
     * premium.
     */
    private var selectedPosition = 0

    private val selectedBackgroundColor =
        ContextCompat.getColor(context, R.color.column_config_checkbox_style_picker_selected_background)
    private val unselectedBackgroundColor =
        ContextCompat.getColor(context, R.color.column_config_checkbox_style_picker_unselected_background)

    val selectedIconShape: String
        get() = checkboxIcons[selectedPosition].shape

    val selectedIconColor: String
        get() = checkboxIcons[selectedPosition].color


    /**
     * Read once when the view is built, so the grid does not follow later changes to the flag.
     */
    private val premiumCheckboxesEnabled =
        context.sessionManager.isPremiumFeatureEnabled("checkboxAndRatingColorAndIconStyles")

    companion object {
        private const val DISABLED_ICON_ALPHA = 0.3f
        private val ICON_SHAPES_ORDERED = arrayOf(
            "check",
            "xCheckbox",
            "star",
            "heart",
            "thumbsUp",
            "flag",
            "dot",
        )
        private val ICON_COLORS_ORDERED = arrayOf(
            "green",
            "teal",
            "cyan",
            "blue",
            "purple",
            "pink",
            "red",
            "orange",
            "yellow",
            "gray",
        )

        // Only the first shape in the first color is available without premium
        private fun isPremiumOnly(icon: CheckboxIcon) =
            icon.shape != ICON_SHAPES_ORDERED[0] || icon.color != ICON_COLORS_ORDERED[0]

    }

    init {
        inflate(context, R.layout.dialog_checkbox_icon_picker, this)

        findViewById<View>(R.id.premium_message_header).isVisible = !premiumCheckboxesEnabled

        findViewById<GridView>(R.id.icon_grid).apply {
            // Setting the column count to the number of shapes puts each color on its own row,
            // matching the color-major order of checkboxIcons.
            numColumns = ICON_SHAPES_ORDERED.size
            adapter = object : ArrayAdapter<CheckboxIcon>(
                context, 0, checkboxIcons
            ) {
                // Background, alpha and click listener are set on every call in both branches, so
                // a recycled convertView never keeps the state of the cell it last showed.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val icon = getItem(position)
                        ?: throw IllegalStateException("ArrayAdapter is trying to render an invalid position $position")
                    // A reused or newly inflated view is cast to ImageView, so the item layout's
                    // root must be an ImageView.
                    val view = (convertView ?:
                        LayoutInflater.from(context).inflate(R.layout.checkbox_bling_picker_item, parent, false)
                        ) as ImageView
                    view.setImageDrawable(ModelUtils.getMutableCheckboxIconDrawable(context, icon.shape))
                    view.setColorFilter(ModelUtils.getCheckboxColor(context, icon.color))
                    view.setBackgroundColor(
                        if (position == selectedPosition) selectedBackgroundColor
                        else unselectedBackgroundColor
                    )

                    // A locked cell gets 0.3 alpha and no listener, so tapping it leaves
                    // selectedPosition unchanged.
                    if (!premiumCheckboxesEnabled && isPremiumOnly(icon)) {
                        view.alpha = DISABLED_ICON_ALPHA
                        view.setOnClickListener(null)
                    } else {
                        view.alpha = 1f
                        // The tap stores this cell's position, and notifyDataSetChanged re-runs
                        // getView so the old and new cells swap background colors.
                        view.setOnClickListener {
                            selectedPosition = position
                            notifyDataSetChanged()
                        }
                    }

                    return view
                }
            }
        }
    }

    fun setIcon(
        iconShape: String,
        iconColor: String,
    ) {
        val indexOfIcon = checkboxIcons.indexOfFirst {
            it.shape == iconShape && it.color == iconColor
        }
        // A pair not found in the list, such as an unknown color name, falls back to index 0.
        selectedPosition = if (indexOfIcon != -1) indexOfIcon else 0
    }
}
