/*
 * Carries the column, row and table ids of a cell in another table, serializable with
 * kotlinx.serialization and sendable between Android components as a Parcelable.
 */
package com.telsavik.http.models.interfaces.forms

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

@Serializable
data class ApiForeignCellPrefill(
    val foreignColumnId: ColumnId,
    val foreignRowId: RowId,
    val foreignTableId: TableId,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ids in column, row, table order; createFromParcel reads them back in that order,
     * so changing one side alone would put ids in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(foreignColumnId, flags)
        dest.writeParcelable(foreignRowId, flags)
        dest.writeParcelable(foreignTableId, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiForeignCellPrefill> = object : Parcelable.Creator<ApiForeignCellPrefill> {
            override fun createFromParcel(parcel: Parcel): ApiForeignCellPrefill {
                // Each read resolves the id type with this class's class loader, and the !! makes
                // a missing id throw instead of building a partial prefill.
                return ApiForeignCellPrefill(
                    foreignColumnId = parcel.readParcelable(ApiForeignCellPrefill::class.java.classLoader)!!,
                    foreignRowId = parcel.readParcelable(ApiForeignCellPrefill::class.java.classLoader)!!,
                    foreignTableId = parcel.readParcelable(ApiForeignCellPrefill::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<ApiForeignCellPrefill?> {
                return arrayOfNulls(size)
            }
        }
    }
}
