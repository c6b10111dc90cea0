/*
 * Typed inline wrapper for a choice's String id, parcelled on Android as one string and serialized
 * by kotlinx.serialization through its companion object.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(ChoiceId.Companion::class)
value class ChoiceId(override val stringValue: String) : AirtableModelId {
    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

    companion object : AirtableModelIdSerializer<ChoiceId>(ChoiceId::class) {
        val Empty = ChoiceId("")

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ChoiceId> = object : Parcelable.Creator<ChoiceId> {
            override fun createFromParcel(parcel: Parcel): ChoiceId {
                return ChoiceId(parcel.readString()!!)
            }

            // Gives Android an array of the requested size whose slots all start as null.
            override fun newArray(size: Int): Array<ChoiceId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
