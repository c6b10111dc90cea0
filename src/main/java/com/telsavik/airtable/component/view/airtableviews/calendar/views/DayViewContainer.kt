/*
 * Holds the text and pip views of one calendar day cell. It tints the cell background from two
 * flags, and the selected state takes precedence over whether the day falls in the active month.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.telsavik.airtable.R
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view: View) : ViewContainer(view) {
    val textView: TextView = view.findViewById(R.id.calendar_day_text)
    val dayPips: PipView = view.findViewById(R.id.calendar_day_pips)

    private var isSelected = false
    private var isActiveMonth = true

    fun setEventCount(eventCount: Int) {
        // At most two pips are shown: 5 events gives 2 pips, and a negative count gives 0.
        dayPips.setPipCount(eventCount.coerceIn(0..2))
    }

    fun setIsSelected(selected: Boolean) {
        isSelected = selected
        configureBackgroundColor()
    }

    fun setIsActiveMonth(activeMonth: Boolean) {
        isActiveMonth = activeMonth
        configureBackgroundColor()
    }

    /**
     * Both setters re-run this, so the tint always reflects the current values of both flags.
     */
    private fun configureBackgroundColor() {
        val color = when {
            isSelected -> view.resources.getColor(R.color.day_selected)
            isActiveMonth -> view.resources.getColor(R.color.aero_background_subtler)
            else -> view.resources.getColor(R.color.aero_background_backdrop)
        }
        view.backgroundTintList = ColorStateList.valueOf(color)
    }
}
