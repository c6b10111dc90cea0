package com.telsavik.airtable.model.lib.rowactivity

import com.telsavik.airtable.core.lib.basevalues.UserId

/** A comment reaction; a reference to a user & a related emoji */
data class RowCommentReaction(
    val userId: UserId,
    val emoji: Emoji,
)
