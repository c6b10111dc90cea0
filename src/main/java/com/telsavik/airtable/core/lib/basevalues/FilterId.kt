/*
 * Holds a filter identifier as an inlined string that serializes through its companion, which the
 * annotation names as the serializer, and travels through Parcels as one string.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable(with = FilterId.Companion::class)
@JvmInline
public value class FilterId(
  override val stringValue: String,
): AirtableModelId, Parcelable {
  public companion object: AirtableModelIdSerializer<FilterId>(FilterId::class) {
    public val Empty: FilterId = FilterId("")

    @JvmField
    public val CREATOR: Parcelable.Creator<FilterId> = object : Parcelable.Creator<FilterId> {
      // Reads exactly the one string writeToParcel writes; a null there makes !! throw a
      // NullPointerException.
      override fun createFromParcel(parcel: Parcel): FilterId =
        FilterId(parcel.readString()!!)

      override fun newArray(size: Int): Array<FilterId?> = arrayOfNulls(size)
    }
  }

  /**
   * Zero declares that the parcelled contents carry no file descriptors.
   */
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stringValue)
  }

  public override fun toString(): String = stringValue
}
