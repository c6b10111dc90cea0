/*
 * Supplies a reaction handler that takes a comment id and emoji without using them.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

private val ReactionsViewPreviewReactionAction21: (CommentId, Emoji) -> Unit = { _, _ -> }
