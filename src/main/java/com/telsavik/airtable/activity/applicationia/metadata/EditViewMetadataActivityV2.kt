package com.telsavik.airtable.activity.applicationia.metadata

/**
 * Text edits are debounced by 200 ms before being acted on.
 */
private const val TEXT_INPUT_DEBOUNCE_MS = 200L
