/*
 * Wraps an Int element id in a Parcelable inline value class.
 */
package com.telsavik.airtable.model.lib.interfaces.rowsequence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class RowSequenceElementId(
    val value: Int
) : Parcelable
