/*
 * Keeps a string id in a typed value class whose companion is its kotlinx.serialization serializer
 * and also holds the Empty instance and the Parcelable CREATOR.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable(with = EnterpriseColorId.Companion::class)
value class EnterpriseColorId(override val stringValue: String): AirtableModelId, Parcelable {
    companion object : AirtableModelIdSerializer<EnterpriseColorId>(EnterpriseColorId::class) {
        val Empty = EnterpriseColorId("")
        /**
         * Without JvmField, CREATOR would sit behind a getter on the companion, and Android could
         * not find it as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseColorId> = Creator()
    }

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

    class Creator : Parcelable.Creator<EnterpriseColorId> {
        override fun createFromParcel(parcel: Parcel): EnterpriseColorId {
            // The value is non-null for parcels written by writeToParcel, which never writes null.
            return EnterpriseColorId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EnterpriseColorId?> {
            return arrayOfNulls(size)
        }
    }
}
