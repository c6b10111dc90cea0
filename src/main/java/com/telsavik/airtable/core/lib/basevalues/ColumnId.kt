/*
 * Wraps a string id in a value class that the companion object serializes and that Android parcels
 * carry as one string; writeToParcel and Creator must stay paired, each handling exactly one
 * string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable(with = ColumnId.Companion::class)
value class ColumnId(override val stringValue: String): AirtableModelId, Parcelable {
    companion object : AirtableModelIdSerializer<ColumnId>(ColumnId::class) {
        val Empty = ColumnId("")
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when rebuilding
         * the id from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ColumnId> = Creator()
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

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ColumnId> {
        override fun createFromParcel(parcel: Parcel): ColumnId {
            // The !! holds for parcels written by writeToParcel, because it always writes the
            // non-null stringValue.
            return ColumnId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ColumnId?> {
            return arrayOfNulls(size)
        }
    }
}
