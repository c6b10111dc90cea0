/*
 * Row id value class, kept as a plain String where Kotlin can inline it and boxed when used as
 * AirtableModelId or Parcelable. Its companion is the kotlinx serializer and holds the Parcelable
 * CREATOR.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable(with = RowId.Companion::class)
@JvmInline
value class RowId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun toString(): String {
        return stringValue
    }

    companion object : AirtableModelIdSerializer<RowId>(RowId::class) {
        val Empty = RowId("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<RowId> {
            override fun createFromParcel(parcel: Parcel) = RowId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RowId>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the string, matching the single readString in createFromParcel. Adding a field
     * means changing both methods in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }
}
