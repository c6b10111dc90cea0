/*
 * Typed inline wrapper for a billing plan's String id that can be parcelled on Android and
 * serialized by kotlinx.serialization through its companion.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * With no toString override, a template shows the value-class default form, such as
 * BillingPlanId(stringValue=p1), rather than the bare id.
 */
@JvmInline
@Serializable(BillingPlanId.Companion::class)
value class BillingPlanId(override val stringValue: String) : AirtableModelId {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(stringValue)

    companion object : AirtableModelIdSerializer<BillingPlanId>(BillingPlanId::class) {
        val Empty = BillingPlanId("")

        // @JvmField exposes CREATOR as a static field, which is where Android looks it up when
        // rebuilding the id from a Parcel.
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BillingPlanId> = object : Parcelable.Creator<BillingPlanId> {
            override fun createFromParcel(parcel: Parcel): BillingPlanId {
                return BillingPlanId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BillingPlanId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
