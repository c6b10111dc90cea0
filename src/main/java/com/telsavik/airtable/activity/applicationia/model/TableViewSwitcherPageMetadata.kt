/*
 * Pairs a table id with its name for one switcher page.
 */
package com.telsavik.airtable.activity.applicationia.model

data class TableViewSwitcherPageMetadata(
    val tableId: String,
    val name: String
)
