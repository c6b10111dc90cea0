/*
 * Pairs a RowId with the RowSequenceKey stored for that element.
 */
package com.telsavik.airtable.model.lib.interfaces.rowsequence

import com.telsavik.airtable.core.lib.basevalues.RowId

data class RowSequenceElement(
    val rowId: RowId,
    val key: RowSequenceKey,
)
