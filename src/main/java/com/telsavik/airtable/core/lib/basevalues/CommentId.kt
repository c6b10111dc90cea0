/*
 * Holds a string id as a typed value class: the companion serializer handles
 * kotlinx.serialization, and the Parcelable members send the same string through Android parcels.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable(with = CommentId.Companion::class)
value class CommentId(override val stringValue: String): AirtableModelId, Parcelable {
    companion object : AirtableModelIdSerializer<CommentId>(CommentId::class) {
        val Empty = CommentId("")
        @JvmField
        val CREATOR: Parcelable.Creator<CommentId> = Creator()
    }

    /**
     * Returns the bare id, so string templates and logs show it without a wrapper.
     */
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

    class Creator : Parcelable.Creator<CommentId> {
        override fun createFromParcel(parcel: Parcel): CommentId {
            return CommentId(parcel.readString()!!)
        }

        /**
         * The slots start as null because Android fills the array after creating it.
         */
        override fun newArray(size: Int): Array<CommentId?> {
            return arrayOfNulls(size)
        }
    }
}
