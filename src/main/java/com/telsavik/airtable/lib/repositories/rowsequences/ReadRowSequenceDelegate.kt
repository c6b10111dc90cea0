/*
 * Read contract for row sequences: from an element's key, find the element after it, or null.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

interface ReadRowSequenceDelegate {
	fun getNextElementOrNull(key: RowSequenceKey): RowSequenceElement?
}
