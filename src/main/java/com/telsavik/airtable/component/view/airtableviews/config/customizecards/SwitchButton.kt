/*
 * Provides a horizontal radio group drawn as a segmented switch, with a fixed width and height
 * from dimension resources and a small margin on all sides. Callers pass option data to
 * setOptions, which appends one SwitchOption per item. Because a RadioGroup keeps at most one
 * radio button child checked, choosing a segment unchecks the others.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {
    init {
        orientation = HORIZONTAL

        background = ContextCompat.getDrawable(
            context,
            R.drawable.switch_button_background
        )

        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.switch_button_width), resources
                .getDimensionPixelSize(R.dimen.switch_button_height)
        ).apply {
            val paddingSmall = resources.getDimensionPixelSize(R.dimen.padding_small)
            setMargins(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
        }

        val padding = resources.getDimensionPixelSize(R.dimen.padding_xsmall)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Segments are appended after any existing children, in list order from left to right. Calling
     * this a second time adds a second set next to the first.
     */
    fun setOptions(options: List<SwitchOptionData>) {
        options.forEach { data ->
            val option = SwitchOption(context)
            option.setData(data)
            addView(option)
        }
    }
}
