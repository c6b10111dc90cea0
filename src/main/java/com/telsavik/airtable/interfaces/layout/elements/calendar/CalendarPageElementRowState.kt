package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.android.core.lib.utils.daysBetween
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.time.LocalDate
import java.time.LocalDateTime

data class CalendarPageElementRowState(
  val compositeRowId: CalendarCompositeRowId,
  val startDate: LocalDateTime?,
  val endDate: LocalDateTime?,
  val title: String,
  val color: Int? = null,
  val coverImage: RowImageViewState?,
  val recordDetailsNavArgs: RecordDetailNavArgs?,
  val showWarningIcon: Boolean,
  val multiDayMetaData: MultiDayMetaData? = null,
  val isDateTime: Boolean,
) : Comparable<CalendarPageElementRowState> {
  /**
   * If the end date is missing or before the start date, it is treated as a zero-day event instead.
   */
  private val adjustedEndDate: LocalDateTime? =
    if (endDate == null || (startDate != null && endDate.isBefore(startDate))) startDate else endDate

  /**
   * An event with no end, or one ending before it starts, is shown as lasting one hour from its
   * start.
   */
  val adjustedEndDateTime: LocalDateTime? = if (endDate == null) {
    startDate?.plusHours(1)
  } else if (startDate != null && endDate.isBefore(startDate)) {
    // For date+time events, end before start: event ends at start + 1 hour
    startDate.plusHours(1)
  } else {
    endDate
  }

  /**
   * The length is counted in calendar days between the dates, so times of day are ignored. Missing
   * or inverted ranges count as 0.
   */
  val length: Int = if (startDate == null || endDate == null || endDate == startDate || endDate.isBefore(startDate)) {
    0
  }
  else {
    startDate.toLocalDate().daysBetween(endDate.toLocalDate()).toInt().coerceAtLeast(0)
  }

  val isScheduled: Boolean = startDate != null

  internal fun isCompatible(other: CalendarPageElementRowState, compareBy: ComparisonType): Boolean {
    // Returns true when the two events do not overlap and can share a row. An event without a
    // start date never conflicts.
    return when {
      // If we're comparing by dates, we're considered overlapping if we fall within the same start and
      // end dates OR we're at all contained in the overlapping days. This ensures that a three-day event
      // will fall in the same stack frame as another three-day event with same start date, but also
      // that a one-day event on the second day of that event will also appear in the same stack frame.
      startDate == null || other.startDate == null -> true
      // Two single-day events compared by date conflict only when they fall on the same calendar
      // day, whatever their times.
      compareBy == ComparisonType.COMPARE_BY_DATE && this.isSingleDay() && other.isSingleDay() -> {
        startDate.toLocalDate() != other.startDate.toLocalDate()
      }
      compareBy == ComparisonType.COMPARE_BY_DATE_AND_TIME ->
        this.adjustedEndDateTime?.isBefore(other.startDate) == true || this.startDate.isAfter(other.adjustedEndDateTime!!)
      else -> // dates from comparing by date
        adjustedEndDate == null || other.adjustedEndDate == null ||
          adjustedEndDate.toLocalDate().isBefore(other.startDate.toLocalDate()) ||
          this.startDate.toLocalDate().isAfter(other.adjustedEndDate.toLocalDate())
    }
  }

  fun isSingleDay(): Boolean {
    return when {
      // A missing end counts as single-day even when the start is also missing.
      endDate == null -> true
      startDate == null -> false
      else -> startDate.toLocalDate() == endDate.toLocalDate() || endDate.toLocalDate().isBefore(startDate.toLocalDate())
    }
  }

  fun isCompatibleWith(events: Set<CalendarPageElementRowState>, compareBy: ComparisonType = ComparisonType.COMPARE_BY_DATE): Boolean {
    if (events.isEmpty()) {
      return true
    }
    // Each existing event is checked against this one. An empty set always accepts.
    return events.all { other ->
      other.isCompatible(this, compareBy)
    }
  }

  enum class ComparisonType {
    COMPARE_BY_DATE,
    COMPARE_BY_DATE_AND_TIME,
  }

  data class MultiDayMetaData(
    val dayIndex: Int,
    val totalDays: Int,
    val relativeStartDate: LocalDate,
  )

  /**
   * Longer events sort first, then earlier starts. Equal ids compare as 0. Otherwise toString
   * breaks ties, so distinct rows never compare equal.
   */
  override fun compareTo(other: CalendarPageElementRowState): Int {
    return when {
      compositeRowId == other.compositeRowId -> 0
      this.length > other.length -> -1
      this.length < other.length -> 1
      other.startDate != null && startDate?.isBefore(other.startDate) == true -> -1
      other.startDate != null && startDate?.isAfter(other.startDate) == true -> 1
      else -> this.toString().compareTo(other.toString())
    }
  }
}
