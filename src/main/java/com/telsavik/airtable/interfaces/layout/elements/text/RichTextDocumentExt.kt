package com.telsavik.airtable.interfaces.layout.elements.text

import com.telsavik.airtable.model.lib.api.RichTextDocument

/**
 * True when there is a document and it holds at least one block.
 */
fun RichTextDocument?.isNotNullOrEmpty(): Boolean = this != null && blocks.isNotEmpty()
