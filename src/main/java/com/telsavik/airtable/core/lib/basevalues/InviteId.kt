/*
 * Wraps an invite identifier string in a value class so it can be written to a Parcel and decoded
 * from JSON or other kotlinx formats through the companion serializer.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable(with = InviteId.Companion::class)
@JvmInline
public value class InviteId(
  override val stringValue: String,
): AirtableModelId, Parcelable {
  public companion object: AirtableModelIdSerializer<InviteId>(InviteId::class) {
    public val Empty: InviteId = InviteId("")

    @JvmField
    public val CREATOR: Parcelable.Creator<InviteId> = object : Parcelable.Creator<InviteId> {
      override fun createFromParcel(parcel: Parcel): InviteId =
        InviteId(parcel.readString()!!)

      override fun newArray(size: Int): Array<InviteId?> = arrayOfNulls(size)
    }
  }

  public override fun describeContents(): Int = 0

  /**
   * Writes one string only; CREATOR.createFromParcel must read the same single field in the same
   * order.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stringValue)
  }

  public override fun toString(): String = stringValue
}
