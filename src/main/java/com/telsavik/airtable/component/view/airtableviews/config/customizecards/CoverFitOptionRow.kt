/*
 * Builds a full-width row that centers a two-segment switch for choosing between the crop and fit
 * cover modes. The switch gets both options in its property initializer, which runs before the
 * init block because it is declared first, so init adds an already filled switch.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import com.telsavik.airtable.R

class CoverFitOptionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val switchButton: SwitchButton = SwitchButton(context).apply {
        setOptions(
            listOf(
                SwitchOptionData(
                    text = resources.getString(R.string.gallery_cover_fit_type_crop),
                    id = R.id.gallery_cover_fit_option_crop
                ),
                SwitchOptionData(
                    text = resources.getString(R.string.gallery_cover_fit_type_fit),
                    id = R.id.gallery_cover_fit_option_fit
                ),
            )
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Gravity centers the switch both ways, since its own width and height come from fixed
        // dimension resources rather than from this row.
        gravity = Gravity.CENTER
        addView(switchButton)
    }
}
