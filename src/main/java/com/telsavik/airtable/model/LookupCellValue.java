/*
 * Groups the shapes of lookup cell values, one per looked-up type. Each pairs an ordered list of
 * foreign row ids with a map from row id to that row's values. Only the value type differs: plain
 * strings for numbers and text, and lists of booleans, JSON dates, foreign records or attachments
 * for the rest.
 */
package com.telsavik.airtable.model;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

public class LookupCellValue {
  public static class NumberLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, String> valuesByForeignRowId;
  }

  public static class TextLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, String> valuesByForeignRowId;
  }

  public static class CheckboxLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, List<Boolean>> valuesByForeignRowId;
  }

  public static class DateLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, List<JsonElement>> valuesByForeignRowId;
  }

  public static class ForeignKeyLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, List<ForeignRecord>> valuesByForeignRowId;
  }

  public static class MultipleAttachmentLookupCellValue {
    public List<String> foreignRowIdOrder;
    public Map<String, List<Attachment>> valuesByForeignRowId;
  }
}
