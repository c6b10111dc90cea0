/*
 * Wraps a string id in a value class that serializes through its companion and crosses Android
 * parcels as one string, so toString and the parcel payload both equal stringValue.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable(with = ExploreApplicationId.Companion::class)
value class ExploreApplicationId(override val stringValue: String): AirtableModelId, Parcelable {
    companion object : AirtableModelIdSerializer<ExploreApplicationId>(ExploreApplicationId::class) {
        val Empty = ExploreApplicationId("")
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreApplicationId> = Creator()
    }

    override fun toString(): String {
        return stringValue
    }

    /**
     * Parcelable implementation
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags argument goes unused because writing a single string needs no special
        // handling.
        dest.writeString(stringValue)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ExploreApplicationId> {
        override fun createFromParcel(parcel: Parcel): ExploreApplicationId {
            return ExploreApplicationId(parcel.readString()!!)
        }

        /**
         * Returns an all-null array for Android to fill.
         */
        override fun newArray(size: Int): Array<ExploreApplicationId?> {
            return arrayOfNulls(size)
        }
    }
}
