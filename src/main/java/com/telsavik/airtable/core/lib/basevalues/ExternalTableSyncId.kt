/*
 * Wraps a string identifier in a value class that can cross Android process boundaries as a Parcel
 * and be encoded with kotlinx.serialization through its companion. writeToParcel stores the single
 * string and CREATOR reads it back, so both must keep the same one-field layout.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable(with = ExternalTableSyncId.Companion::class)
@JvmInline
public value class ExternalTableSyncId(
  override val stringValue: String,
): AirtableModelId, Parcelable {
  public companion object: AirtableModelIdSerializer<ExternalTableSyncId>(ExternalTableSyncId::class) {
    public val Empty: ExternalTableSyncId = ExternalTableSyncId("")

    @JvmField
    public val CREATOR: Parcelable.Creator<ExternalTableSyncId> = object : Parcelable.Creator<ExternalTableSyncId> {
      // The !! throws if the parcel holds a null string where writeToParcel put stringValue.
      override fun createFromParcel(parcel: Parcel): ExternalTableSyncId =
        ExternalTableSyncId(parcel.readString()!!)

      override fun newArray(size: Int): Array<ExternalTableSyncId?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(stringValue)
  }

  override fun toString(): String = stringValue
}
