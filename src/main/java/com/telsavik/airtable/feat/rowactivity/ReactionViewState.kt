/*
 * One emoji's reaction count, and whether the current user reacted.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.model.lib.rowactivity.Emoji

data class ReactionViewState(
    val emoji: Emoji,
    val count: Int,
    val includingSelf: Boolean,
)
