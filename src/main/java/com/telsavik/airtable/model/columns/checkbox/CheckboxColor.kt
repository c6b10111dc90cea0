/*
 * Maps the color names stored for checkbox columns to Android color resources. Lookup goes through
 * a name-to-entry map built once, and null or unrecognized names fall back to UNKNOWN.
 */
package com.telsavik.airtable.model.columns.checkbox

import androidx.annotation.ColorRes
import com.telsavik.airtable.R

enum class CheckboxColor(val serializedName: String, @ColorRes val colorRes: Int) {
    /**
     * UNKNOWN shares the green resource with GREEN, so an unrecognized color renders green.
     */
    UNKNOWN(serializedName = "_unknown", R.color.green),
    BLUE(serializedName = "blue", R.color.blue),
    CYAN(serializedName = "cyan", R.color.cyan),
    TEAL(serializedName = "teal", R.color.teal),
    YELLOW(serializedName = "yellow", R.color.yellow),
    ORANGE(serializedName = "orange", R.color.orange),
    RED(serializedName = "red", R.color.red),
    PINK(serializedName = "pink", R.color.pink),
    PURPLE(serializedName = "purple", R.color.purple),
    GRAY(serializedName = "gray", R.color.gray),
    /**
     * Both spellings are separate entries that point at the same gray resource, so "grey" and
     * "gray" each resolve directly.
     */
    GREY(serializedName = "grey", R.color.gray),
    GREEN(serializedName = "green", R.color.green),
    ;

    companion object {
        /**
         * Every serializedName is distinct, so no entry is overwritten when the map is built.
         */
        private val bySerializedName: Map<String, CheckboxColor> = entries.associateBy { it.serializedName }
        /**
         * The match is exact and case-sensitive, so "Blue" gives UNKNOWN. A null name finds no key
         * and also gives UNKNOWN.
         */
        fun fromString(serializedName: String?): CheckboxColor =
            bySerializedName[serializedName] ?: UNKNOWN
    }
}
