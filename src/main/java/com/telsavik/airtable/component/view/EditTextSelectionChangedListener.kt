/*
 * Declares one callback that reports the new start and end of a selection.
 */
package com.telsavik.airtable.component.view

interface EditTextSelectionChangedListener {
    fun onSelectionChanged(start: Int, end: Int)
}
