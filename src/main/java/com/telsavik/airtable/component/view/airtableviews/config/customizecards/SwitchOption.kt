/*
 * Styles a radio button as one equal-width segment of a SwitchButton, with no check mark, centered
 * text, a custom background and a color state list for its text.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class SwitchOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {
    init {
        // Zero width with weight 1 splits the group's width evenly, so two options each take half.
        layoutParams = RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT).apply { weight = 1f }

        buttonDrawable = null

        background = ContextCompat.getDrawable(
            context,
            R.drawable.switch_button_selection
        )

        textAlignment = TEXT_ALIGNMENT_CENTER

        setTextColor(ContextCompat.getColorStateList(context, R.color.switch_button_text))
    }

    /**
     * The view id comes from the data, so the group reports the checked option by that resource
     * id.
     */
    fun setData(data: SwitchOptionData) {
        id = data.id
        text = data.text
    }
}
