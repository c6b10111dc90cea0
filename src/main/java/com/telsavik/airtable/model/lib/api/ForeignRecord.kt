/*
 * Holds a foreign row's id and optional display name, built from the API record and carried
 * through Android parcels or kotlinx serialization.
 */
package com.telsavik.airtable.model.lib.api

import android.os.Parcel
import android.os.Parcelable

import com.telsavik.http.models.ApiForeignRecord
import com.telsavik.http.models.common.valueOrNull

import kotlinx.serialization.Serializable

/**
 * App model mirroring [ApiForeignRecord]
 */
@Serializable
data class ForeignRecord(
    val foreignRowId: String,
    val foreignRowDisplayName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The id is written before the display name, and createFromParcel reads the two back in
        // that same order.
        dest.writeString(foreignRowId)
        dest.writeString(foreignRowDisplayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForeignRecord> =
            object : Parcelable.Creator<ForeignRecord> {
                // The id is written as a non-null String, so the !! holds for any parcel produced
                // by writeToParcel.
                override fun createFromParcel(parcel: Parcel): ForeignRecord =
                    ForeignRecord(
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<ForeignRecord?> = arrayOfNulls(size)
            }
    }
}

/**
 * Unwraps the API id value, and the display name passes through valueOrNull, so it may end up
 * null.
 */
fun ApiForeignRecord.WithForeignRowId.toAppModel() =
    ForeignRecord(
        foreignRowId = foreignRowId.value,
        foreignRowDisplayName = foreignRowDisplayName.valueOrNull()
    )
