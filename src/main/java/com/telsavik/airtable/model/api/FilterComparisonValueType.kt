package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

/**
 * Kind of value editor a filter needs; the serialized names must match the server's strings
 * exactly.
 */
enum class FilterComparisonValueType {
  @AutoDeserialized @SerializedName("text") TEXT,
  @AutoDeserialized @SerializedName("number") NUMBER,
  @AutoDeserialized @SerializedName("checkbox") CHECKBOX,
  @AutoDeserialized @SerializedName("singleSelect") SINGLE_SELECT,
  @AutoDeserialized @SerializedName("multiSelect") MULTI_SELECT,
  // referring to filter value (not column type)
  @AutoDeserialized @SerializedName("attachmentFileType") ATTACHMENT_FILE_TYPE,
  // use when filtering based on an exact date
  @AutoDeserialized @SerializedName("date") DATE,
  // use when filtering on a date range
  @AutoDeserialized @SerializedName("dateWithin") DATE_WITHIN,
  /**
   * Single-choice collaborator columns compare against one collaborator.
   */
  @AutoDeserialized @SerializedName("singleCollaborator") SINGLE_COLLABORATOR,
  // referring to columns allowed to have multiple choices
  @AutoDeserialized @SerializedName("multiCollaborator") MULTI_COLLABORATOR,
  /**
   * EMPTY is for operators that take no value, such as isEmpty and isNotEmpty.
   */
  @AutoDeserialized @SerializedName("rating") RATING,
  @AutoDeserialized @SerializedName("empty") EMPTY
}
