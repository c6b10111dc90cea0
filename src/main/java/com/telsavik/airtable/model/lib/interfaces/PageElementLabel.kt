/*
 * Pairs an on/off switch with label text; nothing stops the text being null while enabled.
 */
package com.telsavik.airtable.model.lib.interfaces

data class PageElementLabel(
    val isEnabled: Boolean,
    val value: String?,
)
