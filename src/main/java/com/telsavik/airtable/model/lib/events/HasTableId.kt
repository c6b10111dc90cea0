/*
 * Lets Event.isValidForTableId reject events with a different tableId; events without it always
 * pass.
 */
package com.telsavik.airtable.model.lib.events

sealed interface HasTableId {
    val tableId: String
}
