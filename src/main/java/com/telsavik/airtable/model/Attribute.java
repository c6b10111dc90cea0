/*
 * Lists rich-text annotation attributes, each with its wire string, plus nested list kinds and
 * header levels. Gson maps the annotated constants by their @SerializedName; MENTION and UNKNOWN
 * have none and so map by constant name. Both nested enums fall back to UNKNOWN when no value
 * matches.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An attribute of an annotation. It can be different types, but is typically used for styling.
 */
public enum Attribute {
    @SerializedName("bold") BOLD("bold"),
    @SerializedName("italic") ITALIC("italic"),
    @SerializedName("underline") UNDERLINE("underline"),
    @SerializedName("strike") STRIKE("strike"),
    @SerializedName("code-block") CODE_BLOCK("code-block"),
    @SerializedName("code")   CODE("code"),
    @SerializedName("list") LIST("list"),
    @SerializedName("indent") INDENT("indent"),
    @SerializedName("link") LINK("link"),
    @SerializedName("header") HEADER("header"),
    @SerializedName("blockquote") QUOTE("blockquote"),
    MENTION("mention"),
    UNKNOWN("unknown");

    private String attribute;

    Attribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttribute() {
        return attribute;
    }

    /**
     * The kind of list for the list attribute.
     */
    public enum ListType {
        BULLET("bullet"),
        ORDERED("ordered"),
        CHECKED("checked"),
        UNCHECKED("unchecked"),
        UNKNOWN("");

        private String type;

        ListType(String type) {
            this.type = type;
        }

        /**
         * Matching is exact and case-sensitive; a null or unmatched value, and the empty string,
         * all give UNKNOWN.
         */
        public static ListType fromValue(String value) {
            for (ListType listType : ListType.values()) {
                if (TextUtils.equals(value, listType.type)) {
                    return listType;
                }
            }
            return UNKNOWN;
        }

        @Override
        public String toString() {
            return type;
        }
    }
    
    public enum HeaderStyle {
        H1(1.0, 1.6f),
        H2(2.0, 1.4f),
        H3(3.0, 1.2f),
        UNKNOWN(0.0, 1.0f);

        private double style;
        private float relativeSize;

        HeaderStyle(double style , float relativeSize) {
            this.style = style;
            this.relativeSize = relativeSize;
        }

        /**
         * Uses exact double equality, so 2.0 gives H2 with relative size 1.4, while 2.5 gives
         * UNKNOWN with size 1.0.
         */
        public static HeaderStyle fromValue(double number) {
            for (HeaderStyle style : HeaderStyle.values()) {
                if (style.style == number) {
                    return style;
                }
            }
            return UNKNOWN;
        }

        public float getRelativeSize() {
            return relativeSize;
        }
    }
}
