/*
 * Wraps a String identifier in an inline value class, so it is typed at compile time but carried
 * as the bare string. The companion does two jobs: it is the kotlinx.serialization serializer
 * named in the annotation, and it holds the Parcelable CREATOR that lets the id cross Android
 * process boundaries.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(ApplicationId.Companion::class)
value class ApplicationId(override val stringValue: String) : AirtableModelId {
    /**
     * Returns the raw string, so a template holding ApplicationId("app1") prints app1.
     */
    override fun toString() = stringValue
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

    companion object : AirtableModelIdSerializer<ApplicationId>(ApplicationId::class) {
        val Empty = ApplicationId("")

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ApplicationId> = object : Parcelable.Creator<ApplicationId> {
            override fun createFromParcel(parcel: Parcel): ApplicationId {
                return ApplicationId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ApplicationId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
