/*
 * Pairs a date comparison's JSON value with a localized label and a type code, and maps each code
 * to the JSON property that carries its value.
 */
package com.telsavik.airtable.model;

import android.content.Context;

public class DateModifier {
  // Constants for serializing/deserializing dates
  public static final String COMPARISON_JSON_PROPERTY_INTEGER = "numberOfDays";
  public static final String COMPARISON_JSON_PROPERTY_DATE = "exactDate";

  /**
   * Type codes for comparisonValueType; getComparisonValueJsonPropertyName turns 1 and 2 into
   * property names.
   */
  public static final int COMPARISON_VALUE_EMPTY = 0;
  public static final int COMPARISON_VALUE_DATE = 1;
  public static final int COMPARISON_VALUE_INTEGER = 2;

  // Constants for serializing/deserializing times and timezones
  public static final String COMPARISON_JSON_PROPERTY_TIMEZONE = "timeZone";
  public static final String COMPARISON_JSON_PROPERTY_SHOULD_USE_CORRECT_TIMEZONE_FOR_FORMULAIC_COLUMN = "shouldUseCorrectTimeZoneForFormulaicColumn";
  public static final String COMPARISON_JSON_PROPERTY_MODE = "mode";


  // Either the string key, or the absolute date
  public String jsonValue;
  public String humanReadableValue;
  public int comparisonValueType;

  public DateModifier(Context context, String jsonValue,
      int stringIdentifier, int comparisonValueType) {
    this.jsonValue = jsonValue;
    // The label is resolved once from the resource id, so it stays in the locale of the given
    // context.
    this.humanReadableValue = context.getString(stringIdentifier);
    this.comparisonValueType = comparisonValueType;
  }

  public static String getComparisonValueJsonPropertyName(int comparisonValueType) {
    if (comparisonValueType == COMPARISON_VALUE_DATE) {
      return COMPARISON_JSON_PROPERTY_DATE;
    } else if (comparisonValueType == COMPARISON_VALUE_INTEGER) {
      return COMPARISON_JSON_PROPERTY_INTEGER;
    }

    // COMPARISON_VALUE_EMPTY, or any code other than 1 or 2, has no value property, so callers get
    // null.
    return null;
  }
}
