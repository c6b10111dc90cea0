/*
 * Carries a group-level identifier as a string value class; the companion doubles as its kotlinx
 * serializer and holds a shared Empty instance plus the Parcelable CREATOR that rebuilds it.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable(with = GroupLevelId.Companion::class)
@JvmInline
public value class GroupLevelId(
  override val stringValue: String,
): AirtableModelId, Parcelable {
  public companion object: AirtableModelIdSerializer<GroupLevelId>(GroupLevelId::class) {
    public val Empty: GroupLevelId = GroupLevelId("")

    @JvmField
    public val CREATOR: Parcelable.Creator<GroupLevelId> = object : Parcelable.Creator<GroupLevelId> {
      override fun createFromParcel(parcel: Parcel): GroupLevelId =
        GroupLevelId(parcel.readString()!!)

      // Returns an array of nulls of the requested size for the framework to fill when
      // unparcelling arrays.
      override fun newArray(size: Int): Array<GroupLevelId?> = arrayOfNulls(size)
    }
  }

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(stringValue)
  }

  /**
   * Yields the bare string, so logs and string templates show only the raw id.
   */
  public override fun toString(): String = stringValue
}
