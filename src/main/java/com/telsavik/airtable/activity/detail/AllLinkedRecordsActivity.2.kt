package com.telsavik.airtable.activity.detail

/**
 * Intent extra key. Senders and readers must use the same string.
 */
private const val EXTRA_ROW_ID = "row_id"

private const val EXTRA_TABLE_ID = "table_id"

private const val EXTRA_COLUMN_ID = "column_id"

private const val EXTRA_FOREIGN_RECORDS = "foreign_records"
