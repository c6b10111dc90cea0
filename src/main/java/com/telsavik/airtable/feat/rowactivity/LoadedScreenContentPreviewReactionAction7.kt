/*
 * Supplies a reaction handler taking a comment id and an emoji and doing nothing.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

private val LoadedScreenContentPreviewReactionAction7: (CommentId, Emoji) -> Unit = { _, _ -> }
