/*
 * Presenter contract for the top-level calendar view, adding nothing beyond Presenter.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface CalendarPresenter : Presenter<CalendarViewContract>
