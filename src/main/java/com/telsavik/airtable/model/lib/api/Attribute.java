/*
 * Lists the rich-text attributes that JSON can carry, each tied to its wire string, plus two
 * nested enums that map a header level number or a list type string to a constant. Gson reads the
 * annotated constants by their SerializedName and the others by their Java name. Both nested
 * lookups scan values() in declaration order and fall back to UNKNOWN when nothing matches.
 */
package com.telsavik.airtable.model.lib.api;

import android.text.TextUtils;

import com.telsavik.airtable.android.core.lib.annotations.AutoDeserialized;
import com.google.gson.annotations.SerializedName;

public enum Attribute {

    @SerializedName("bold")
    @AutoDeserialized
    BOLD("bold"),
    @SerializedName("italic")
    @AutoDeserialized
    ITALIC("italic"),
    @SerializedName("underline")
    @AutoDeserialized
    UNDERLINE("underline"),
    @SerializedName("strike")
    @AutoDeserialized
    STRIKE("strike"),
    @SerializedName("code-block")
    @AutoDeserialized
    CODE_BLOCK("code-block"),
    @SerializedName("code")
    @AutoDeserialized
    CODE("code"),
    @SerializedName("list")
    @AutoDeserialized
    LIST("list"),
    @SerializedName("indent")
    @AutoDeserialized
    INDENT("indent"),
    @SerializedName("link")
    @AutoDeserialized
    LINK("link"),
    @SerializedName("header")
    @AutoDeserialized
    HEADER("header"),
    @SerializedName("blockquote")
    @AutoDeserialized
    QUOTE("blockquote"),
    /**
     * MENTION and UNKNOWN carry no SerializedName, so Gson matches them only by constant name and
     * not by the string passed here.
     */
    MENTION("mention"),

    UNKNOWN("unknown");

    private final String attribute;

    Attribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttribute() {
        return attribute;
    }

    public enum HeaderStyle {
        H1(1, 1.6f),
        H2(2, 1.4f),
        H3(3, 1.2f),

        UNKNOWN(0, 1),;

        /**
         * The level is kept as a double and compared with ==, so fromValue(2.0) gives H2 while 2.5
         * or 4 gives UNKNOWN.
         */
        private final double style;
        private final float relativeSize;

        HeaderStyle(double style, float relativeSize) {
            this.style = style;
            this.relativeSize = relativeSize;
        }

        public static HeaderStyle fromValue(double value) {
            for (HeaderStyle block : HeaderStyle.values()) {
                if (block.style == value) {
                    return block;
                }
            }
            return UNKNOWN;
        }

        /**
         * Returns the factor stored for each level: 1.6 for H1, down to 1.2 for H3, and 1 for
         * UNKNOWN.
         */
        public float getRelativeSize() {
            return relativeSize;
        }
    }

    public enum ListType {
        BULLET("bullet"),
        ORDERED("ordered"),
        CHECKED("checked"),
        UNCHECKED("unchecked"),
        UNKNOWN("");

        private final String type;

        ListType(String type) {
            this.type = type;
        }

        /**
         * Returns the wire string, so ORDERED prints as "ordered" and not as its constant name.
         */
        @Override
        public String toString() {
            return type;
        }

        public static ListType fromValue(String value) {
            for (ListType block : ListType.values()) {
                // TextUtils.equals accepts null and compares case-sensitively, so both null and
                // "Bullet" end at UNKNOWN.
                if (TextUtils.equals(value, block.type)) {
                    return block;
                }
            }
            return UNKNOWN;
        }
    }
}
