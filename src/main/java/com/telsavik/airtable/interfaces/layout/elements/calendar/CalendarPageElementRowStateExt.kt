/*
 * Extension functions over calendar rows that build a record-detail navigation callback, filter
 * rows to a visible date range, assign layout slot indices, and resolve a row's display color.
 * mapRowToDayIndex and mapRowToTimeIndex both pull rows from a TreeSet pool in repeated passes and
 * key their results by compositeRowId.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.calendar.week.DateRange
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.util.TreeMap
import java.util.TreeSet

/**
 * Returns null when the row has no recordDetailsNavArgs, so there is nothing to navigate to. The
 * lambda is remembered against the nav args, callbacks and page ids, so it is rebuilt only when
 * one of them changes.
 */
@Composable
fun CalendarPageElementRowState.createCalendarEventCallback(navigationCallbacks: InterfaceNavigationCallbacks): (() -> Unit)? {
    val interfaceId = InterfacePageContext.pageId
    val interfacePageItemId = InterfacePageContext.pageBundleId
    val recordDetail = recordDetailsNavArgs ?: return null

    return remember(recordDetail, navigationCallbacks, interfaceId, interfacePageItemId) {
        {
            navigationCallbacks.navigateToRecordDetail(
                applicationId = recordDetail.applicationId.stringValue,
                entryPageId = interfaceId.stringValue,
                recordPageId = recordDetail.pageId.stringValue,
                entryPageBundleId = interfacePageItemId.stringValue,
                rowId = recordDetail.rowId.stringValue,
                rowSequenceKey = recordDetail.rowSequenceKey,
            )
        }
    }
}

/**
 * Rows without a startDate are dropped, and a missing endDate counts as the startDate. A row is
 * kept if its start or end falls in the range, or if it starts before and ends after it. For a
 * Mon–Sun range, an event from the previous Friday to the next Tuesday is kept only by that last
 * check.
 */
fun List<CalendarPageElementRowState>.getEventsForTimeView(dateRange: DateRange): List<CalendarPageElementRowState> =
    filter {
        it.startDate != null &&
            (dateRange.isDateInRange(it.startDate.toLocalDate())
                || dateRange.isDateInRange(it.endDate?.toLocalDate() ?: it.startDate.toLocalDate())
                || (it.startDate.toLocalDate() < dateRange.startDate && (it.endDate?.toLocalDate() ?: it.startDate.toLocalDate()) > dateRange.endDate))
    }

/**
 * Each pass walks the pool in set order and adds every row that isCompatibleWith accepts alongside
 * the rows already taken. Those rows get the pass number as their index, starting at 0, and leave
 * the pool.
 */
internal fun List<CalendarPageElementRowState>.mapRowToDayIndex(): Map<CalendarCompositeRowId, Int> {
    val remainingRows = TreeSet(this)
    val dayIndexToRows = TreeMap<Int, TreeSet<CalendarPageElementRowState>>()
    var currentDayIndex = 0
    while (remainingRows.isNotEmpty()) {
        val routesOnDay = TreeSet<CalendarPageElementRowState>()
        remainingRows.forEach { potentialRow ->
            if (potentialRow.isCompatibleWith(routesOnDay)) {
                routesOnDay.add(potentialRow)
            }
        }
        remainingRows.removeAll(routesOnDay)
        dayIndexToRows[currentDayIndex] = routesOnDay
        currentDayIndex += 1
    }
    return dayIndexToRows.entries
        .flatMap { (day, routes) ->
            routes.map { it.compositeRowId to day }
        }.toMap()
}

/**
 * Rows are grouped by start date, and a null date forms its own group.
 */
internal fun List<CalendarPageElementRowState>.mapRowToTimeIndex(): Map<CalendarCompositeRowId, CalendarWeekDayIndex> {
    val result = mutableMapOf<CalendarCompositeRowId, CalendarWeekDayIndex>()
    // First create a map of each date to all the rows in that day
    groupBy { it.startDate?.toLocalDate() }
        .forEach { (_, rows) ->
            // For each date, we know which events to visualize
            val remainingRows = TreeSet(rows)
            while (remainingRows.isNotEmpty()) {
                // Collect the rows that are not compatible with the rows already in the group
                val groupRows = TreeSet<CalendarPageElementRowState>()
                // Seeding each group with the first remaining row means every pass removes at
                // least one row, so the loop ends.
                groupRows.add(remainingRows.first())
                // drop(1) iterates over a copy, which leaves remainingRows unchanged until the
                // removeAll below. A row joins the group only when it is not compatible by date
                // and time, meaning it clashes with the rows already there. Three mutually
                // clashing rows get CalendarWeekDayIndex(0,3), (1,3) and (2,3).
                remainingRows.drop(1).forEach { potentialRow ->
                    if (!potentialRow.isCompatibleWith(
                            groupRows,
                            CalendarPageElementRowState.ComparisonType.COMPARE_BY_DATE_AND_TIME
                        )
                    ) {
                        groupRows.add(potentialRow)
                    }
                }

                // Finally map to the index
                groupRows
                    .mapIndexed { index, row -> row.compositeRowId to CalendarWeekDayIndex(index, groupRows.size) }
                    .let { result.putAll(it) }
                // Remove all the rows that we added to a group
                remainingRows.removeAll(groupRows)
            }
        }
    return result
}

/**
 * The row's color resource wins, and R.color.grayLight2 is used when it is null.
 */
@Composable
fun CalendarPageElementRowState.eventColorOrDefault(defaultColor: Int = R.color.grayLight2): Color =
    colorResource(color ?: defaultColor)
