/*
 * Holds an application id and a row id; instances are equal when both match.
 */
package com.telsavik.airtable.event

data class DetailViewForeignTablesLoadedEvent(val applicationId: String, val rowId: String)
