/*
 * Turns events into schedule items: plain event rows, or rows grouped under date headers.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

import java.time.LocalDate

fun List<EventInfo>.toViewFormat(): List<ScheduleItemData> = this.map { eventInfo ->
    ScheduleItemData.EventItemData(eventInfo)
}

/**
 * Each date yields a header, then its events, in map order; empty lists still yield headers.
 */
fun Map<LocalDate, List<EventInfo>>.toViewFormat(): List<ScheduleItemData> = this
    .flatMap { (date, events) ->
        listOf(ScheduleItemData.HeaderItemData(date)) + events.map { eventInfo ->
            ScheduleItemData.EventItemData(eventInfo)
        }
    }
