/*
 * Describes a new column as a JSON-ready object: a type string, a type-specific options object and
 * a default value. The constructor turns a Column.ColumnType into its JavaScript name through
 * ModelUtils, and the caller then assigns typeOptions one of the nested option classes that fits
 * that type. The link and attachment option classes share the unreversed flag through
 * ArrayTypeColumnTypeOptions, and DateTimeColumnTypeOptions adds time fields to
 * DateColumnTypeOptions.
 */
package com.telsavik.airtable.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class NewColumnConfig {

    public String type;
    /**
     * Typed as Object so that any of the nested option classes can be stored here; the constructor
     * never sets it, so it stays null until the caller assigns one.
     */
    public Object typeOptions;

    /**
     * The JSON key is "default", which is a Java keyword and cannot be a field name. Holding a
     * JsonElement lets any JSON value shape be the default.
     */
    @SerializedName("default")
    public JsonElement defaultValue;

    public NewColumnConfig(Column.ColumnType type) {
        // Only the type name is filled in; typeOptions and defaultValue stay null.
        this.type = ModelUtils.getColumnTypeJavaScriptName(type);
    }

    /**
     * Points a link column at an existing table by foreignTableId. relationship is expected to
     * hold one of the two constants below.
     */
    public static class ForeignKeyColumnTypeOptions extends ArrayTypeColumnTypeOptions {
        public static final String RELATIONSHIP_MANY = "many";
        @SuppressWarnings("unused")
        public static final String RELATIONSHIP_ONE = "one";

        public String foreignTableId;
        public String symmetricColumnId;
        public String relationship;
    }

    /**
     * A link-options variant with no foreignTableId: it carries a flag and a name for a new
     * foreign table instead.
     */
    public static class ForeignKeyColumnCreateTableTypeOptions extends ArrayTypeColumnTypeOptions {
        public boolean createNewForeignTable;
        public String nameForNewForeignTable;
        public String relationship;
    }

    public static class MultipleAttachmentColumnTypeOptions extends ArrayTypeColumnTypeOptions {
    }

    public static class ArrayTypeColumnTypeOptions {
        /**
         * Boxed Boolean rather than boolean, so it can stay null when unset instead of defaulting
         * to false.
         */
        public Boolean unreversed;
    }

    public static class NumberColumnTypeOptions {
        public static final String FORMAT_INTEGER = "integer";
        /**
         * The current percent format is "percentV2"; the plain "percent" string is kept apart as
         * the legacy constant.
         */
        public static final String FORMAT_PERCENT = "percentV2";
        @SuppressWarnings("unused")
        public static final String FORMAT_LEGACY_PERCENT = "percent";
        public static final String FORMAT_DECIMAL = "decimal";
        public static final String FORMAT_CURRENCY = "currency";
        public static final String FORMAT_DURATION = "duration";
        public static final String VALIDATOR_NAME_POSITIVE = "positive";

        public boolean negative;
        public int precision;
        public String format;
        public String symbol;
        public String validatorName;
        public String durationFormat;
    }

    public static class SingleLineTextColumnTypeOptions {
        public static final String VALIDATOR_NAME_EMAIL = "email";
        public static final String VALIDATOR_NAME_URL = "url";
        /**
         * The only constructor, so every instance gets a validatorName up front; the two constants
         * above are the named values.
         */
        public SingleLineTextColumnTypeOptions(String validatorName) {
            this.validatorName = validatorName;
        }
        public String validatorName;
    }

    public static class CreatedTimeColumnTypeOptions {

        public String formulaText;
        public String displayType;
        public String dateFormat;
        public boolean isDateTime;
        public String timeFormat;
        public String timeZone;

        /**
         * Fixes formulaText and displayType for every created-time column; the date and time
         * fields are left for the caller.
         */
        public CreatedTimeColumnTypeOptions() {
            this.formulaText = "CREATED_TIME()";
            this.displayType = "createdTime";
        }
    }

    /**
     * Inherits dateFormat and isDateTime, so a date-time column carries all four settings.
     */
    public static class DateTimeColumnTypeOptions extends DateColumnTypeOptions {
        public String timeFormat;
        public String timeZone;
    }

    public static class DateColumnTypeOptions {
        public String dateFormat;
        public boolean isDateTime;
    }

    public static class CheckboxColumnTypeOptions {
        public String icon;
        public String color;
    }

    public static class CollaboratorColumnTypeOptions {
        public boolean shouldNotify;
    }

    public static class SelectColumnTypeOptions {

        /**
         * A Map by itself promises no iteration order, so the order is carried in this separate
         * list beside choices.
         */
        public List<String> choiceOrder;

        public Map<String, Column.SelectChoice> choices;

        public boolean disableColors;
    }

}
