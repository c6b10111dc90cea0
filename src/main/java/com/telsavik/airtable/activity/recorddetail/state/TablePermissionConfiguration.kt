/*
 * Holds two table permission flags, both defaulting to false.
 */
package com.telsavik.airtable.activity.recorddetail.state

data class TablePermissionConfiguration(
    val doesTableAllowRecordDelete: Boolean = false,
    val canSessionUserCreateRowInTable: Boolean = false,
)
