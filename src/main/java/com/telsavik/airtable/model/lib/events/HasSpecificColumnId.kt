/*
 * Lets Event.isValidForColumnId reject events whose columnId differs from the requested one.
 */
package com.telsavik.airtable.model.lib.events

sealed interface HasSpecificColumnId {
    val columnId: String
}
