/*
 * Declares a request code constant and two private intent extra keys.
 */
package com.telsavik.airtable.activity

const val REQUEST_CODE_BARCODE = 902

private const val EXTRA_TABLE_ID = "table_id"
private const val EXTRA_ROW_ID = "row_id"
