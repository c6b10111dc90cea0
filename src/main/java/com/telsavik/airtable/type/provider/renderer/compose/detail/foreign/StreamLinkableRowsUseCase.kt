package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

/**
 * Debounce window in milliseconds, so 100 means bursts of updates within a tenth of a second
 * collapse into one emission.
 */
private const val DEBOUNCE_MS = 100L
