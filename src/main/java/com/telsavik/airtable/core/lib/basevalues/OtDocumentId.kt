/*
 * Wraps a document identifier string as a Parcelable value class that uses the plugin-generated
 * kotlinx serializer, which for a value class encodes the underlying string directly.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class OtDocumentId(
  override val stringValue: String,
): AirtableModelId, Parcelable {
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<OtDocumentId> = object : Parcelable.Creator<OtDocumentId> {
      // A missing string in the parcel makes !! throw rather than produce an id.
      override fun createFromParcel(parcel: Parcel): OtDocumentId =
        OtDocumentId(parcel.readString()!!)

      override fun newArray(size: Int): Array<OtDocumentId?> = arrayOfNulls(size)
    }
  }

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stringValue)
  }

  public override fun toString(): String = stringValue
}
