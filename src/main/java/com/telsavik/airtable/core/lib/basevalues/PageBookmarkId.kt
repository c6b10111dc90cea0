/*
 * Wraps a page bookmark identifier string in an inline value class that serializes through its
 * companion serializer and travels through Android parcels as one string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageBookmarkId.Companion::class)
value class PageBookmarkId(override val stringValue: String) : AirtableModelId, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the wrapped string, so createFromParcel must read exactly one string back for
     * the two to stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringValue)
    }

    companion object : AirtableModelIdSerializer<PageBookmarkId>(PageBookmarkId::class) {
        @Suppress("unused")
        val Empty = PageBookmarkId("")

        @JvmField
        val CREATOR: Parcelable.Creator<PageBookmarkId> = object : Parcelable.Creator<PageBookmarkId> {
            override fun createFromParcel(parcel: Parcel): PageBookmarkId {
                // The non-null assertion throws NullPointerException if the parcel holds a null
                // string at this position.
                return PageBookmarkId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageBookmarkId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
