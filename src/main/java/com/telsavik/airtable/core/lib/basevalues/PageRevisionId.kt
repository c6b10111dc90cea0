/*
 * Wraps a page revision id string in a value class whose companion object is also its kotlinx
 * serializer, so encoding goes through AirtableModelIdSerializer. Parcelling writes only the
 * string, and CREATOR reads it back.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageRevisionId.Companion::class)
value class PageRevisionId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun toString(): String {
        return stringValue
    }

    companion object : AirtableModelIdSerializer<PageRevisionId>(PageRevisionId::class) {
        val Empty = PageRevisionId("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<PageRevisionId> {
            override fun createFromParcel(parcel: Parcel) = PageRevisionId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PageRevisionId>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }
}
