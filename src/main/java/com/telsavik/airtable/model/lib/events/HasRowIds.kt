/*
 * Marks an event carrying a set of row ids, which none of Event's id filters check.
 */
package com.telsavik.airtable.model.lib.events

sealed interface HasRowIds {
    val rowIds: Set<String>
}
