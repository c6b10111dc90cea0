/*
 * Maps each calendar page to its pager position, calendar first.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

enum class Pages(val position: Int) {
    CALENDAR(0),
    SCHEDULE(1)
}
