/*
 * Value class for a request id string. The companion supplies Empty and CREATOR and also acts as
 * the kotlinx serializer through AirtableModelIdSerializer. Android rebuilds the id with CREATOR
 * from the single string that writeToParcel stores.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = RequestId.Companion::class)
value class RequestId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun toString(): String {
        return stringValue
    }

    companion object : AirtableModelIdSerializer<RequestId>(RequestId::class) {
        val Empty = RequestId("")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestId> {
            override fun createFromParcel(parcel: Parcel) = RequestId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RequestId>(size)
        }
    }

    /**
     * Zero flags that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }
}
