/*
 * Maps the icon names stored for checkbox columns to drawable resources, with UNKNOWN returned for
 * null or unmatched names.
 */
package com.telsavik.airtable.model.columns.checkbox

import androidx.annotation.DrawableRes
import com.telsavik.airtable.R

enum class CheckboxIcon(val serializedName: String, @DrawableRes val drawableRes: Int) {
    /**
     * Unrecognized icons fall back to the plain bold check drawable.
     */
    UNKNOWN(serializedName = "_unknown", R.drawable.ic_check_bold),
    STAR(serializedName = "star", R.drawable.ic_star_filled),
    HEART(serializedName = "heart", R.drawable.ic_heart_filled),
    THUMBS_UP(serializedName = "thumbsUp", R.drawable.ic_thumbs_up_fill),
    FLAG(serializedName = "flag", R.drawable.ic_flag_filled),
    DOT(serializedName = "dot", R.drawable.ic_dot_bold),
    X_CHECKBOX(serializedName = "xCheckbox", R.drawable.ic_x_bold),
    ;

    companion object {
        private val bySerializedName: Map<String, CheckboxIcon> = entries.associateBy { it.serializedName }
        /**
         * The match is exact and case-sensitive, so "thumbsup" or "ThumbsUp" gives UNKNOWN rather
         * than THUMBS_UP.
         */
        fun fromString(serializedName: String?): CheckboxIcon =
            bySerializedName[serializedName] ?: UNKNOWN
    }
}
