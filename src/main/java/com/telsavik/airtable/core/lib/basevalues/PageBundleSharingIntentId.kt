/*
 * Wraps a page bundle sharing intent identifier string in an inline value class that its companion
 * serializes and that is parcelled as one string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageBundleSharingIntentId.Companion::class)
value class PageBundleSharingIntentId(override val stringValue: String) : AirtableModelId, Parcelable {
    /**
     * Zero means the parcelled form carries no file descriptors, only the identifier string.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringValue)
    }

    companion object : AirtableModelIdSerializer<PageBundleSharingIntentId>(PageBundleSharingIntentId::class) {
        @Suppress("unused")
        val Empty = PageBundleSharingIntentId("")

        @JvmField
        val CREATOR: Parcelable.Creator<PageBundleSharingIntentId> = object : Parcelable.Creator<PageBundleSharingIntentId> {
            override fun createFromParcel(parcel: Parcel): PageBundleSharingIntentId {
                return PageBundleSharingIntentId(parcel.readString()!!)
            }

            // Returns a null-filled array of the requested size, whose slots the framework fills
            // when reading arrays of this type.
            override fun newArray(size: Int): Array<PageBundleSharingIntentId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
