/*
 * Pairs an application ID with a table ID; data class equality and hashing use both.
 */
package com.telsavik.airtable.core.lib.basevalues

data class TableKey(val applicationId: ApplicationId, val tableId: TableId)
