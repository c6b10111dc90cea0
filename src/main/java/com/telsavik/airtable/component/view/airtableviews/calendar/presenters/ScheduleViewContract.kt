/*
 * Calls the presenter makes on its view: replace the whole schedule list with a filter flag, or
 * scroll.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData

interface ScheduleViewContract : View {
  fun scrollToItem(scheduleData:ScheduleItemData)
  fun setScheduleData(scheduleData: List<ScheduleItemData>, viewHasFilter:Boolean)
}
