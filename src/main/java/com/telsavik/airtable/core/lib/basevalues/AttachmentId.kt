/*
 * Typed inline wrapper for an attachment's String id. The companion is its kotlinx serializer and
 * also holds the Parcelable CREATOR, so writeToParcel and createFromParcel form a matching pair
 * that round-trips the single string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(AttachmentId.Companion::class)
value class AttachmentId(override val stringValue: String) : AirtableModelId {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

    /**
     * Returns the raw id so string templates (the upload's unique work name) show the id itself, not a wrapper.
     */
    override fun toString(): String = stringValue

    companion object : AirtableModelIdSerializer<AttachmentId>(AttachmentId::class) {
        val Empty = AttachmentId("")

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<AttachmentId> = object : Parcelable.Creator<AttachmentId> {
            override fun createFromParcel(parcel: Parcel): AttachmentId {
                // This read must mirror writeToParcel, which writes only the one string; the !!
                // throws if the parcel holds a null string at that spot.
                return AttachmentId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AttachmentId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
