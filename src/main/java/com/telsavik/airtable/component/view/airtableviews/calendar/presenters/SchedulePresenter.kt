/*
 * Presenter for the schedule page, which can be asked to move to today.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface SchedulePresenter : Presenter<ScheduleViewContract> {
    fun navigateToToday()
}
