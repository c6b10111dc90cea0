/*
 * Maps the color names stored for rating columns to color resources. It folds the "grey" spelling
 * into "gray" before lookup and returns UNKNOWN otherwise.
 */
package com.telsavik.airtable.model.columns.rating

import androidx.annotation.ColorRes
import com.telsavik.airtable.R

enum class RatingColor(val serializedName: String, @ColorRes val colorRes: Int) {
    /**
     * UNKNOWN uses green, the same resource as GREEN.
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
    GREEN(serializedName = "green", R.color.green),
    ;

    companion object {
        private val bySerializedName: Map<String, RatingColor> = entries.associateBy { it.serializedName }
        /**
         * There is no GREY entry, so the name is rewritten first: "grey" becomes "gray" and
         * resolves to GRAY. replace changes every occurrence, and a null name passes through ?.
         * unchanged and yields UNKNOWN.
         */
        fun fromString(serializedName: String?): RatingColor =
            bySerializedName[serializedName?.replace("grey", "gray")] ?: UNKNOWN
    }
}
