/*
 * Lists filter comparison operators; each constant's value repeats its SerializedName string, so
 * the same text reaches both Gson and code that reads value directly.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

// strings for operators are api endpoint values
enum class FilterOperator(val value: String) {
  /**
   * Symbolic operators go out as these exact characters; renaming a constant keeps the wire
   * string, but editing the string changes what Gson reads and writes.
   */
  @AutoDeserialized @SerializedName("=") EQUALS("="),
  @AutoDeserialized @SerializedName("!=") NOT_EQUALS("!="),
  @AutoDeserialized @SerializedName("<") LESS_THAN("<"),
  @AutoDeserialized @SerializedName(">") GREATER_THAN(">"),
  @AutoDeserialized @SerializedName("<=") LESS_THAN_OR_EQUAL_TO("<="),
  @AutoDeserialized @SerializedName(">=") GREATER_THAN_OR_EQUAL_TO(">="),
  @AutoDeserialized @SerializedName("|") HAS_ANY_OF("|"), // single-value operators (column can have one selection)
  @AutoDeserialized @SerializedName("&") HAS_ALL_OF("&"), // multi-value operators (column can have multiple options)
  @AutoDeserialized @SerializedName("isWithin") IS_WITHIN("isWithin"),
  @AutoDeserialized @SerializedName("isAnyOf") IS_ANY_OF("isAnyOf"),
  @AutoDeserialized @SerializedName("isNoneOf") IS_NONE_OF("isNoneOf"),
  @AutoDeserialized @SerializedName("contains") CONTAINS("contains"), // contains text
  @AutoDeserialized @SerializedName("doesNotContain") DOES_NOT_CONTAIN("doesNotContain"),
  /**
   * FILENAME and FILE_TYPE use all-lowercase strings, unlike the camelCase of the others, so match
   * them exactly.
   */
  @AutoDeserialized @SerializedName("filename") FILENAME("filename"),
  @AutoDeserialized @SerializedName("filetype") FILE_TYPE("filetype"),
  @AutoDeserialized @SerializedName("isEmpty") IS_EMPTY("isEmpty"),
  @AutoDeserialized @SerializedName("isNotEmpty") IS_NOT_EMPTY("isNotEmpty"),
}
