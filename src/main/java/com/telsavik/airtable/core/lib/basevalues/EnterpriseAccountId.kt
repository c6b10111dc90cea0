/*
 * Wraps a string id in a value class, serialized by its companion and carried through Android
 * parcels as a single string written by writeToParcel and read back by Creator.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable(with = EnterpriseAccountId.Companion::class)
value class EnterpriseAccountId(override val stringValue: String) : AirtableModelId, Parcelable {
    companion object : AirtableModelIdSerializer<EnterpriseAccountId>(EnterpriseAccountId::class) {
        val Empty = EnterpriseAccountId("")
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseAccountId> = Creator()
    }

    override fun toString(): String {
        return stringValue
    }

    /**
     * Parcelable implementation
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }

    /**
     * Zero because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EnterpriseAccountId> {
        override fun createFromParcel(parcel: Parcel): EnterpriseAccountId {
            // This read must match the single writeString in writeToParcel; any added field would
            // need the same order on both sides.
            return EnterpriseAccountId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EnterpriseAccountId?> {
            return arrayOfNulls(size)
        }
    }
}
