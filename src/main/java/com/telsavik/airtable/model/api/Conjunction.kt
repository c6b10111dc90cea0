/*
 * Names the and/or conjunction; each constant's value equals its @SerializedName string.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

enum class Conjunction(val value: String) {
    @AutoDeserialized @SerializedName("and")
    AND("and"),
    @AutoDeserialized @SerializedName("or")
    OR("or")
}
