/*
 * Holds a query id string as a value class. It is serialized through its companion
 * AirtableModelIdSerializer and parcelled as one string that createFromParcel reads back.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = QueryId.Companion::class)
value class QueryId(override val stringValue: String) : AirtableModelId, Parcelable {
    /**
     * Returns the bare id instead of the QueryId(stringValue=...) form a value class would
     * otherwise print, so an id can be placed straight into a string.
     */
    override fun toString(): String {
        return stringValue
    }

    companion object : AirtableModelIdSerializer<QueryId>(QueryId::class) {
        val Empty = QueryId("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryId> {
            override fun createFromParcel(parcel: Parcel) = QueryId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<QueryId>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }
}
