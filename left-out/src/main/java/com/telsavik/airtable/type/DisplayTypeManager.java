/*
 * Describes each column display type: its name string, icon, icon background color, whether it may
 * be a primary column, and the Column.ColumnType it is stored as. Several display types share one
 * column type; for example NUMBER, CURRENCY, DURATION and both percent variants all map to NUMBER,
 * while EMAIL and URL map to TEXT. The static getters read these properties and return a fixed
 * fallback for a null display type. Two hand-kept arrays give the order in which types are
 * offered, one for any column and one for primary columns.
 */
package com.telsavik.airtable.type;

import android.content.Context;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.Column;
import com.google.gson.annotations.SerializedName;

public class DisplayTypeManager {
  /**
   * The SerializedName values are the strings Gson reads and writes for each constant. The
   * constructor arguments are, in order: name string resource, icon drawable, background color
   * resource, primary-column flag and column type.
   */
  public enum DisplayType {
    @SerializedName("autoNumber") AUTO_NUMBER(R.string.auto_number_display_name, R.drawable.column_auto_number, R.color.column_purple, true,
        Column.ColumnType.AUTO_NUMBER),
    @SerializedName("checkbox") CHECKBOX(R.string.checkbox_display_name, R.drawable.column_checkbox, R.color.column_green, false,
        Column.ColumnType.CHECKBOX),
    @SerializedName("count") COUNT(R.string.count_display_name, R.drawable.column_count, R.color.column_purple, false,
        Column.ColumnType.COUNT),
    @SerializedName("currency") CURRENCY(R.string.currency_display_name, R.drawable.column_currency, R.color.column_orange, true,
        Column.ColumnType.NUMBER),
    @SerializedName("date") DATE(R.string.date_display_name, R.drawable.column_date, R.color.column_yellow, true,
        Column.ColumnType.DATE),
    @SerializedName("duration") DURATION(R.string.duration_display_name, R.drawable.column_duration, R.color.column_orange, true,
        Column.ColumnType.NUMBER),
    @SerializedName("email") EMAIL(R.string.email_display_name, R.drawable.column_email, R.color.column_cyan, true,
        Column.ColumnType.TEXT),
    @SerializedName("foreignKey") FOREIGN_KEY(R.string.foreign_key_display_name, R.drawable.column_foreign_key, R.color.column_red, false,
        Column.ColumnType.FOREIGN_KEY),
    @SerializedName("formula") FORMULA(R.string.formula_display_name, R.drawable.column_formula, R.color.column_purple, true,
        Column.ColumnType.FORMULA),
    /**
     * CREATED_TIME and LAST_MODIFIED_TIME are stored as FORMULA columns and share the created-time
     * icon. Neither may be a primary column, unlike FORMULA itself.
     */
    @SerializedName("createdTime") CREATED_TIME(R.string.created_time_display_name, R.drawable.column_created_time, R.color.column_purple,
        false, Column.ColumnType.FORMULA),
    @SerializedName("lastModifiedTime") LAST_MODIFIED_TIME(R.string.last_modified_time_display_name, R.drawable.column_created_time,
        R.color.column_purple, false, Column.ColumnType.FORMULA),
    @SerializedName("lookup") LOOKUP(R.string.lookup_display_name, R.drawable.column_lookup, R.color.column_purple, false,
        Column.ColumnType.LOOKUP),
    @SerializedName("multilineText") MULTILINE_TEXT(R.string.multiline_text_display_name, R.drawable.column_multiline_text, R.color.column_blue, true,
        Column.ColumnType.MULTILINE_TEXT),
    @SerializedName("multipleAttachment") MULTIPLE_ATTACHMENT(R.string.multiple_attachment_display_name, R.drawable.column_attachment,
        R.color.column_magenta, false,
        Column.ColumnType.MULTIPLE_ATTACHMENT),
    @SerializedName("multiSelect") MULTI_SELECT(R.string.multi_select_display_name, R.drawable.column_multi_select, R.color.column_indigo, false,
        Column.ColumnType.MULTI_SELECT),
    @SerializedName("barcode") BARCODE(R.string.barcode_display_name, R.drawable.column_barcode, R.color.column_magenta, true,
        Column.ColumnType.BARCODE),
    @SerializedName("number") NUMBER(R.string.number_display_name, R.drawable.column_number, R.color.column_orange, true,
        Column.ColumnType.NUMBER),
    /**
     * The two percent constants use the same name and icon and differ only in their serialized
     * key, percent versus percentV2. Only NEW_PERCENT appears in the order arrays.
     */
    @SerializedName("percent") LEGACY_PERCENT(R.string.percent_display_name, R.drawable.column_percent, R.color.column_orange, true,
        Column.ColumnType.NUMBER),
    @SerializedName("percentV2") NEW_PERCENT(R.string.percent_display_name, R.drawable.column_percent, R.color.column_orange, true,
        Column.ColumnType.NUMBER),
    @SerializedName("rating") RATING(R.string.rating_display_name, R.drawable.column_rating, R.color.column_orange, false,
        Column.ColumnType.RATING),
    @SerializedName("phone") PHONE(R.string.phone_display_name, R.drawable.column_phone, R.color.column_cyan, true,
        Column.ColumnType.PHONE),
    @SerializedName("rollup") ROLLUP(R.string.rollup_display_name, R.drawable.column_rollup, R.color.column_purple, false,
        Column.ColumnType.ROLLUP),
    @SerializedName("select") SELECT(R.string.select_display_name, R.drawable.column_select, R.color.column_indigo, false,
        Column.ColumnType.SELECT),
    @SerializedName("text") TEXT(R.string.text_display_name, R.drawable.column_text, R.color.column_blue, true,
        Column.ColumnType.TEXT),
    @SerializedName("url") URL(R.string.url_display_name, R.drawable.column_url, R.color.column_cyan, true,
        Column.ColumnType.TEXT),
    @SerializedName("collaborator") COLLABORATOR(R.string.collaborator_display_name, R.drawable.column_collaborator, R.color.column_indigo, false,
        Column.ColumnType.COLLABORATOR),
    @SerializedName("multiCollaborator") MULTI_COLLABORATOR(R.string.multi_collaborator_display_name, R.drawable.column_multi_collaborator,
        R.color.column_indigo, false,
        Column.ColumnType.MULTI_COLLABORATOR),
    /**
     * RICH_TEXT reuses the multiline text display name, so the two show the same label.
     */
    @SerializedName("richText") RICH_TEXT(R.string.multiline_text_display_name, R.drawable.richtext, R.color.column_blue, false,
        Column.ColumnType.RICH_TEXT);

    private final int displayNameResource;
    private final int displayIconResource;
    private final int iconBackgroundColorResource;
    private final boolean allowAsPrimaryColumn;
    private final Column.ColumnType columnType;

    DisplayType(int displayNameResource, int displayIconResource, int backgroundColor, boolean allowAsPrimaryColumn, Column.ColumnType columnType) {
      this.displayNameResource = displayNameResource;
      this.displayIconResource = displayIconResource;
      this.iconBackgroundColorResource = backgroundColor;
      this.allowAsPrimaryColumn = allowAsPrimaryColumn;
      this.columnType = columnType;
    }
  }

  /**
   * Types left out of this array, namely FORMULA, LOOKUP, ROLLUP, COUNT, RATING,
   * MULTI_COLLABORATOR, LAST_MODIFIED_TIME, LEGACY_PERCENT and RICH_TEXT, are not offered through
   * getDisplayTypeOrder. They still deserialize and still resolve through the getters below.
   */
  private static final DisplayType[] DISPLAY_TYPE_ORDER = {
    DisplayType.TEXT,
    DisplayType.MULTILINE_TEXT,
    DisplayType.MULTIPLE_ATTACHMENT,
    DisplayType.FOREIGN_KEY,
    DisplayType.CHECKBOX,
    DisplayType.DATE,
    DisplayType.PHONE,
    DisplayType.EMAIL,
    DisplayType.URL,
    DisplayType.SELECT,
    DisplayType.MULTI_SELECT,
    DisplayType.COLLABORATOR,
    DisplayType.BARCODE,
    DisplayType.NUMBER,
    DisplayType.CURRENCY,
    DisplayType.NEW_PERCENT,
    DisplayType.DURATION,
    DisplayType.CREATED_TIME,
    DisplayType.AUTO_NUMBER
  };

  // Subset of DISPLAY_TYPE_ORDER which are allowed as primary columns (i.e. excludes formulas)
  public static final DisplayType[] PRIMARY_DISPLAY_TYPE_ORDER = {
    DisplayType.TEXT,
    DisplayType.MULTILINE_TEXT,
    DisplayType.DATE,
    DisplayType.PHONE,
    DisplayType.EMAIL,
    DisplayType.URL,
    DisplayType.BARCODE,
    DisplayType.NUMBER,
    DisplayType.CURRENCY,
    DisplayType.NEW_PERCENT,
    DisplayType.DURATION,
    DisplayType.AUTO_NUMBER
  };

  /**
   * Returns the shared array itself, so callers must not write into it, or the order changes for
   * every later caller.
   */
  public static DisplayType[] getDisplayTypeOrder() {
    return DISPLAY_TYPE_ORDER;
  }

  /**
   * Null yields an empty string instead of throwing; otherwise the name is resolved through the
   * context's resources.
   */
  public static String getDisplayName(Context context, DisplayType displayType) {
    if (displayType != null) {
      return context.getResources().getString(displayType.displayNameResource);
    }
    return "";
  }

  /**
   * Null maps to the generic unknown column icon.
   */
  public static int getDisplayIconResource(DisplayType displayType) {
    if (displayType != null) {
      return displayType.displayIconResource;
    }
    return R.drawable.column_unknown;
  }

  /**
   * Returns the color that should be used as the background of the column type icon
   */
  public static int getIconBackgroundColorResource(DisplayType displayType) {
    if (displayType != null) {
      return displayType.iconBackgroundColorResource;
    }
    return R.color.white;
  }

  /**
   * The entries of PRIMARY_DISPLAY_TYPE_ORDER are exactly the DISPLAY_TYPE_ORDER entries whose
   * flag is true, so changing a flag means editing that array by hand as well. Null gives false.
   */
  public static boolean getIsAllowedAsPrimaryColumn(DisplayType displayType) {
    if (displayType != null) {
      return displayType.allowAsPrimaryColumn;
    }
    return false;
  }

  /**
   * Null yields UNKNOWN, which ColumnTypeProviderManager resolves to an UnknownColumnTypeProvider.
   */
  public static Column.ColumnType getColumnType(DisplayType displayType) {
    if (displayType != null) {
      return displayType.columnType;
    }
    return Column.ColumnType.UNKNOWN;
  }
}
