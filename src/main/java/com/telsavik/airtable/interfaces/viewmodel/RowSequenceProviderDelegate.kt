/*
 * Contract for registering a row sequence on behalf of a view model.
 */
package com.telsavik.airtable.interfaces.viewmodel

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence

interface RowSequenceProviderDelegate {
    fun addRowSequence(rowSequence: RowSequence)
}
