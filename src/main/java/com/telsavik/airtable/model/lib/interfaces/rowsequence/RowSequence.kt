/*
 * Pairs a RowSequenceId with its ordered list of RowSequenceElement entries.
 */
package com.telsavik.airtable.model.lib.interfaces.rowsequence

data class RowSequence(
    val id: RowSequenceId,
    val elements: List<RowSequenceElement>,
)
