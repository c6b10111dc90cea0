/*
 * Wraps a page layout slot element id string in a value class. kotlinx serialization encodes it as
 * the bare string, Android parcels it as one string, and toString also returns the bare string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PageLayoutSlotElementId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun toString(): String {
        return stringValue
    }

    companion object {
        val Empty = PageLayoutSlotElementId("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<PageLayoutSlotElementId> {
            // Reads back the one string that writeToParcel wrote. The !! throws if that entry in
            // the parcel is null.
            override fun createFromParcel(parcel: Parcel) = PageLayoutSlotElementId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PageLayoutSlotElementId>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }
}
