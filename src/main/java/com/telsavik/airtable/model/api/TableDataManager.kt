/*
 * Declares one file-private delay constant, in milliseconds.
 */
package com.telsavik.airtable.model.api

/**
 * Private const limits use to this file; the L suffix makes it a Long.
 */
private const val REPLACE_ROW_IDS_DELAY_MS = 300L
