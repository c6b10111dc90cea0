package com.telsavik.airtable.common.ui.compose.component.inputfield.text

/**
 * A link derived from a text, consists of [url] and its [start] and [end] index
 */
data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int,
)
