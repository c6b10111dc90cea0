/*
 * Static helpers over FilterComparisonValueType. They test for the DATE, DATE_WITHIN, EMPTY and
 * ATTACHMENT_FILE_TYPE kinds, map a comparison value type to a ColumnType, and report which column
 * types need their cell value updated by hand.
 */
package com.telsavik.airtable.model.lib.api;

public class Operator {

  /**
   * These checks compare with ==, so a null argument returns false rather than throwing.
   */
  public static boolean isDateOrDateWithinFilterComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    return filterComparisonValueType == FilterComparisonValueType.DATE || filterComparisonValueType == FilterComparisonValueType.DATE_WITHIN;
  }

  public static boolean isDateFilterComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    return filterComparisonValueType == FilterComparisonValueType.DATE;
  }

  public static boolean isDateWithinFilterComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    return filterComparisonValueType == FilterComparisonValueType.DATE_WITHIN;
  }

  public static boolean isEmptyFilterComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    return filterComparisonValueType == FilterComparisonValueType.EMPTY;
  }

  public static boolean isAttachmentFiletypeComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    return filterComparisonValueType == FilterComparisonValueType.ATTACHMENT_FILE_TYPE;
  }

  public static ColumnType getColumnTypeFromFilterComparisonValueType(final FilterComparisonValueType filterComparisonValueType) {
    // Switching on a null enum throws NullPointerException, so null is returned first. Kinds with
    // no case, such as DATE or EMPTY, also fall through to null.
    if (filterComparisonValueType == null) return null;

    switch(filterComparisonValueType) {
      case TEXT:
        return ColumnType.TEXT;
      case NUMBER:
        return ColumnType.NUMBER;
      case CHECKBOX:
        return ColumnType.CHECKBOX;
      case SINGLE_SELECT:
        return ColumnType.SELECT;
      case MULTI_SELECT:
        return ColumnType.MULTI_SELECT;
      case SINGLE_COLLABORATOR:
        return ColumnType.COLLABORATOR;
      case MULTI_COLLABORATOR:
        return ColumnType.MULTI_COLLABORATOR;
      case RATING:
        return ColumnType.RATING;
      case MULTI_FOREIGN_KEY:
        return ColumnType.FOREIGN_KEY;
      default:
        return null;
    }
  }

  /**
   * Only TEXT, NUMBER and RATING return false; every other type, and null, returns true.
   */
  public static boolean needsToManuallyUpdateCellValue(final ColumnType columnType) {
    return !(columnType == ColumnType.TEXT || columnType == ColumnType.NUMBER || columnType == ColumnType.RATING);
  }

}
