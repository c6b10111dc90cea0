/*
 * Wraps a page identifier string in an inline value class that its companion serializes and that
 * is parcelled as one string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageId.Companion::class)
value class PageId(override val stringValue: String) : AirtableModelId, Parcelable {
    /**
     * Gives just the wrapped string, e.g. "abc", instead of the default PageId(stringValue=abc)
     * form.
     */
    override fun toString() = stringValue
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are ignored because the only content written is the identifier string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringValue)
    }

    companion object : AirtableModelIdSerializer<PageId>(PageId::class) {
        @Suppress("unused")
        val Empty = PageId("")

        @JvmField
        val CREATOR: Parcelable.Creator<PageId> = object : Parcelable.Creator<PageId> {
            override fun createFromParcel(parcel: Parcel): PageId {
                // Rebuilds the id from the one string written above; a null string makes the
                // non-null assertion throw.
                return PageId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
