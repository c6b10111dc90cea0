package com.telsavik.airtable.model.lib.api

/**
 * Safe downcast: returns null for any other implementation instead of throwing.
 */
fun AbstractAirtableView.view(): AirtableView? = if (this is AirtableView) this else null
