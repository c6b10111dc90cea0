/*
 * Wraps a page element output identifier string in an inline value class, with serialization
 * handled by its companion and parcelling done as one string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageElementOutputId.Companion::class)
value class PageElementOutputId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringValue)
    }

    /**
     * The companion is both the serializer named in the Serializable annotation and the holder of
     * the Empty instance and the Parcelable CREATOR.
     */
    companion object : AirtableModelIdSerializer<PageElementOutputId>(PageElementOutputId::class) {
        @Suppress("unused")
        val Empty = PageElementOutputId("")

        @JvmField
        val CREATOR: Parcelable.Creator<PageElementOutputId> = object : Parcelable.Creator<PageElementOutputId> {
            override fun createFromParcel(parcel: Parcel): PageElementOutputId {
                // Reads back the single string written by writeToParcel; a null string fails the
                // non-null assertion and throws.
                return PageElementOutputId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageElementOutputId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
