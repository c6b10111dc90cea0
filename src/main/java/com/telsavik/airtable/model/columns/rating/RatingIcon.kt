/*
 * Maps the icon names stored for rating columns to drawable resources, with UNKNOWN for null or
 * unmatched names.
 */
package com.telsavik.airtable.model.columns.rating

import androidx.annotation.DrawableRes
import com.telsavik.airtable.R

enum class RatingIcon(val serializedName: String, @DrawableRes val drawableRes: Int) {
    /**
     * UNKNOWN uses the same star drawable as STAR, so an unknown icon looks like a star.
     */
    UNKNOWN(serializedName = "_unknown", R.drawable.ic_star_filled),
    STAR(serializedName = "star", R.drawable.ic_star_filled),
    HEART(serializedName = "heart", R.drawable.ic_heart_filled),
    THUMBS_UP(serializedName = "thumbsUp", R.drawable.ic_thumbs_up_fill),
    FLAG(serializedName = "flag", R.drawable.ic_flag_filled),
    DOT(serializedName = "dot", R.drawable.ic_dot_bold),
    ;

    companion object {
        private val bySerializedName: Map<String, RatingIcon> = entries.associateBy { it.serializedName }
        /**
         * There is no xCheckbox entry here, so that name gives UNKNOWN.
         */
        fun fromString(serializedName: String?): RatingIcon =
            bySerializedName[serializedName] ?: UNKNOWN
    }
}
