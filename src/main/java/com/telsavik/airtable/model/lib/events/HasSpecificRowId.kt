/*
 * Lets Event.isValidForRowId reject events carrying a different rowId string.
 */
package com.telsavik.airtable.model.lib.events

sealed interface HasSpecificRowId {
    val rowId: String
}
