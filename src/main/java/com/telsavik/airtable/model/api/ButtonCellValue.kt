package com.telsavik.airtable.model.api

/**
 * The value of a button cell: its label and an optional url.
 */
data class ButtonCellValue(val label: String, val url: String?)
