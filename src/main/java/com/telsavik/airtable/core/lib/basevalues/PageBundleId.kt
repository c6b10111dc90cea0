/*
 * Wraps a page bundle identifier string in an inline value class, serialized by its companion and
 * parcelled as a single string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PageBundleId.Companion::class)
value class PageBundleId(override val stringValue: String) : AirtableModelId, Parcelable {
    /**
     * Returns the raw identifier, e.g. "abc" rather than the default value-class form
     * PageBundleId(stringValue=abc), so string templates show just the id.
     */
    override fun toString() = stringValue
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringValue)
    }

    companion object : AirtableModelIdSerializer<PageBundleId>(PageBundleId::class) {
        @Suppress("unused")
        val Empty = PageBundleId("")

        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android looks up
         * the Parcelable factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PageBundleId> = object : Parcelable.Creator<PageBundleId> {
            override fun createFromParcel(parcel: Parcel): PageBundleId {
                return PageBundleId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageBundleId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
