/*
 * Combines a RowSequenceId and a RowSequenceElementId into one Parcelable value.
 */
package com.telsavik.airtable.model.lib.interfaces.rowsequence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RowSequenceKey(
    val rowSequenceId: RowSequenceId,
    val elementId: RowSequenceElementId,
) : Parcelable
