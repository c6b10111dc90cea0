/*
 * Models one table column as Gson reads it from JSON: id and name, a wire-level ColumnType, a
 * display type, a raw JSON default, per-type options in TypeOptions and an optional ColumnLock.
 * ColumnType carries each kind's wire string and a flag marking computed kinds, which
 * isFormulaicColumnInError combines with TypeOptions.formulaError. changeDisplayType rewrites type
 * and displayType together and drops the options and default, while deepClone copies the whole
 * object graph through a Gson round trip.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.type.DisplayTypeManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Column {

  /**
   * Flat bag of options for every column type. Gson fills only the keys present, so primitives
   * left out stay 0 or false and object fields stay null.
   */
  public static class TypeOptions {
    public String resultType;
    public String foreignTableRollupColumnId;
    public String foreignTableId;
    public String symmetricColumnId;
    public String relationColumnId;
    public String relationship;
    public List<String> referencedColumnIds;
    public List<String> invalidColumnIds;
    public String validatorName;
    public boolean disableColors;
    public String dateFormat;
    public String timeFormat;
    public String timeZone;
    public boolean isDateTime;
    public int precision;
    public boolean negative;
    public String formulaTextParsed;
    public Map<String, SelectChoice> choices;
    public List<String> choiceOrder;
    public int max;
    /**
     * Boxed unlike the other flags, so a missing key reads as null rather than false.
     */
    public Boolean unreversed;
    public String icon;
    public String color;
    public String symbol;
    public String durationFormat;
    public String formulaError;
    public boolean shouldNotify;
    public String format;
    public int maxUsedAutoNumber;

    // Keeps the rating detail view from setting a rating to zero
    public boolean shouldPreventRatingDetailViewFromBeingSetToZeroByUser = false;
  }

  public static class SelectChoice {


    public String id;
    public String name;
    public String color;

    public SelectChoice(String id, String choiceName, String color) {
      this.id = id;
      this.name = choiceName;
      this.color = color;
    }

    /**
     * Builds a new choice from the three fields of that, which must be non-null; the fields are
     * immutable strings, so the copy shares no mutable state.
     */
    public static SelectChoice copy(SelectChoice that) {
      return new SelectChoice(that.id, that.name, that.color);
    }

  }

  public enum ColumnType {
    UNKNOWN("unknown"),
    @SerializedName("text") TEXT("text"),
    @SerializedName("multilineText") MULTILINE_TEXT("multilineText"),
    @SerializedName("number") NUMBER("number"),
    @SerializedName("rating") RATING("rating"),
    @SerializedName("multiSelect") MULTI_SELECT("multiSelect"),
    @SerializedName("select") SELECT("select"),
    @SerializedName("foreignKey") FOREIGN_KEY("foreignKey"),
    @SerializedName("date") DATE("date"),
    @SerializedName("phone") PHONE("phone"),
    @SerializedName("multipleAttachment") MULTIPLE_ATTACHMENT("multipleAttachment"),
    @SerializedName("checkbox") CHECKBOX("checkbox"),
    @SerializedName("formula") FORMULA("formula", true),
    @SerializedName("rollup") ROLLUP("rollup", true),
    @SerializedName("count") COUNT("count", true),
    @SerializedName("lookup") LOOKUP("lookup", true),
    @SerializedName("autoNumber") AUTO_NUMBER("autoNumber", true),
    @SerializedName("barcode") BARCODE("barcode"),
    @SerializedName("collaborator") COLLABORATOR("collaborator"),
    @SerializedName("multiCollaborator") MULTI_COLLABORATOR("multiCollaborator"),
    @SerializedName("richText") RICH_TEXT("richText");

    private final String mValue;
    private final boolean mIsFormulaicColumnType;

    ColumnType(final String text) {
      this(text, false);
    }

    ColumnType(final String text, final boolean isFormulaicColumnType) {
      mValue = text;
      mIsFormulaicColumnType = isFormulaicColumnType;
    }

    public String getValue() {
      return mValue;
    }

    /**
     * Whether or not this column type is computed, such as formulas, rollups, counts, lookups
     * and auto numbers.
     */
    public boolean isFormulaic() {
      return mIsFormulaicColumnType;
    }
  }

  public String name;

  public String id;

  private String description;

  /**
   * Kept as raw JSON because its shape depends on the column type; changeDisplayType nulls it.
   */
  @SerializedName("default")
  public JsonElement defaultValue;

  public TypeOptions typeOptions;

  public DisplayTypeManager.DisplayType displayType;

  public ColumnType type;

  public String createdTime;

  /** Lock for this Column */
  public ColumnLock lock;

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public ColumnLock getLock() {
    return lock;
  }

  public void setLock(ColumnLock lock) {
    this.lock = lock;
  }

  /**
   * Gson skips static fields, so this constant never appears in serialized columns or in deepClone
   * output.
   */
  public static final transient String FOREIGN_KEY_RELATIONSHIP_ONE = "one";

  /**
   * Changes the display type of this column in memory, resetting its default value and type
   * options.
   * @param newDisplayType The new display type to change this column to.
   */
  public void changeDisplayType(DisplayTypeManager.DisplayType newDisplayType) {
    // Both type fields come from the same argument, so they agree after the call. typeOptions is
    // left null, and isFormulaicColumnInError reads it for computed types, so options must be set
    // again before that call.
    type = DisplayTypeManager.getColumnType(newDisplayType);
    displayType = newDisplayType;
    defaultValue = null;
    typeOptions = null;
  }

  /**
   * Creates a deep clone of this field such that none of the references of this column overlap
   * with the references of the returned column, including references of any nested objects.
   * @return The deep cloned column
   */
  public Column deepClone() {
    // Serializes to a JSON string and parses it back, so every nested object is new; only
    // non-static, non-transient fields are carried over.
    Gson gson = new Gson();
    String serializedColumn = gson.toJson(this);
    return gson.fromJson(serializedColumn, Column.class);
  }

  public boolean isFormulaicColumnInError() {
    // Short-circuits so typeOptions is read only for computed types; a null or empty formulaError
    // counts as no error.
    return type.isFormulaic()
        && !TextUtils.isEmpty(typeOptions.formulaError);
  }

}
