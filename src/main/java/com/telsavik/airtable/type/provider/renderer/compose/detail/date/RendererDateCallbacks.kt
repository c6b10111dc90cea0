package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringConvertRawValueCallbacks

import java.util.Calendar
import java.util.Date

import kotlinx.serialization.json.JsonElement

/**
 * Component callbacks for receiving operations from DateRenderer
 */
interface RendererDateCallbacks : RendererStringConvertRawValueCallbacks {
  /**
   * Whether the rendered value includes a time part as well as the date.
   */
  val shouldDisplayTime: Boolean
  val use24hoursView: Boolean
  val pickerCallbacks: DateColumnTypeProvider.SetDateValueCallbacks

  /**
   * Builds the arguments handed to the date and time picker dialogs.
   */
  fun generateDateTimePickerArguments(): DateTimePickerArguments

  /**
   * Converts JsonElement dates into a Calendar Object
   */
  fun convertJsonToCalenderObject(jsonElement: JsonElement?, opts: ColumnTypeOptions?): Calendar

  /**
   * Converts a GMT Date Object to a Calendar Object
   */
  fun convertDateToCalendar(date: Date?): Calendar

  /**
   * Converts JsonElement dates into a GMT Date Object
   */
  fun convertJsonElementToGmtDateObject(jsonElement: JsonElement?): Date?


  /**
   * Formats a GMT Date Object into a date string
   */
  fun formatDateFromDateObject(date: Date): String
  /**
   * Time-only counterpart of formatDateFromDateObject; the input is a GMT Date.
   */
  fun formatTimeFromDateObject(date: Date): String
  /**
   * Formats both the date and the time of a GMT Date in one string.
   */
  fun formatDateTimeFromDateObject(date: Date): String
}
