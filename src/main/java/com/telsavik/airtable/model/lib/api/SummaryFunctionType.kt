/*
 * Gives each summary function the camel-case string it is serialized as, for example ST_DEV as
 * "stDev". The @Serializable annotation names the companion object as the serializer.
 * SummaryFunctionConfig.getBySummaryFunctionType maps UNKNOWN to NONE.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(SummaryFunctionType.Companion::class)
enum class SummaryFunctionType(
  val stringVal: String,
) {
  NONE("none"),
  SUM("sum"),
  AVERAGE("average"),
  MEDIAN("median"),
  MIN("min"),
  MAX("max"),
  RANGE("range"),
  ST_DEV("stDev"),
  COUNT_BLANK("countBlank"),
  COUNT("count"),
  COUNT_UNIQUE("countUnique"),
  PERCENT_EMPTY("percentEmpty"),
  PERCENT_FILLED("percentFilled"),
  PERCENT_UNIQUE("percentUnique"),
  EARLIEST_DATE("earliestDate"),
  LATEST_DATE("latestDate"),
  DATE_RANGE_IN_DAYS("dateRangeInDays"),
  DATE_RANGE_IN_MONTHS("dateRangeInMonths"),
  TOTAL_ATTACHMENT_SIZE("totalAttachmentSize"),
  TIMELINE_UTILIZATION("timelineUtilization"),
  HISTOGRAM("histogram"),

  // Fallback used by the serializer for values that are not recognized
  UNKNOWN("unknown");

  /**
   * Passes every entry, the UNKNOWN fallback and a stringVal getter, so each constant's string is
   * its serialized form.
   */
  companion object: EnumUnknownFallbackSerializer<SummaryFunctionType>(entries, UNKNOWN, { (it as SummaryFunctionType).stringVal })
}
