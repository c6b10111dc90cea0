/*
 * Defines the outcomes the switcher screen can return, made Parcelable so they can travel as an
 * intent extra. Cancelled and CreateNewEmptyTable are singletons that write one placeholder int
 * and read it back, returning the same object. NavigateToDestination carries a table id and an
 * optional view id. Its writeToParcel and CREATOR must keep the same field order: the string
 * first, then the parcelable.
 */
package com.telsavik.airtable.activity.applicationia

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ViewId

sealed interface TableViewSwitcherActivityResult : Parcelable {

    object Cancelled : TableViewSwitcherActivityResult {
        @JvmField val CREATOR = object : android.os.Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                // Consumes the int written by writeToParcel so the parcel position stays in step,
                // then returns the shared instance rather than building a new one.
                parcel.readInt()
                return Cancelled
            }
            override fun newArray(size: Int) = arrayOfNulls<Cancelled>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder value; only its presence matters, because createFromParcel discards
            // it.
            dest.writeInt(1)
        }
    }

    object CreateNewEmptyTable : TableViewSwitcherActivityResult {
        @JvmField val CREATOR = object : android.os.Parcelable.Creator<CreateNewEmptyTable> {
            override fun createFromParcel(parcel: Parcel): CreateNewEmptyTable {
                parcel.readInt()
                return CreateNewEmptyTable
            }
            override fun newArray(size: Int) = arrayOfNulls<CreateNewEmptyTable>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Opens a given table, and a given view when viewId is non-null.
     */
    data class NavigateToDestination(
        val tableId: String,
        val viewId: ViewId?
    ) : TableViewSwitcherActivityResult {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tableId)
            // writeParcelable also accepts null, so a missing viewId round-trips as null through
            // readParcelable.
            dest.writeParcelable(viewId, flags)
        }

        companion object {
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<NavigateToDestination> {
                override fun createFromParcel(parcel: Parcel) = NavigateToDestination(
                    parcel.readString()!!,
                    parcel.readParcelable(NavigateToDestination::class.java.classLoader),
            )

                override fun newArray(size: Int) = arrayOfNulls<NavigateToDestination>(size)
            }
        }
    }
}
