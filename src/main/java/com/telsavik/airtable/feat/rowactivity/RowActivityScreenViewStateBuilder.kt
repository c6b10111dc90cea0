package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.model.lib.rowactivity.Emoji

private const val MAX_NUM_TOTAL_REACTIONS_PER_COMMENT = 1000
private const val MAX_NUM_UNIQUE_REACTIONS_PER_COMMENT = 20
private const val MAX_REPLY_AVATAR_COUNT = 3
/**
 * Order here is the order the suggestions appear; each string is one emoji, with ❤️ including its
 * variation selector.
 */
internal val DEFAULT_SUGGESTED_REACTIONS: List<Emoji> = listOf(
    "\uD83D\uDE0A", // 😊
    "\u2705", // ✅
    "\u2764\uFE0F", // ❤️
    "\uD83D\uDC4D", // 👍
    "\uD83D\uDC4E", // 👎
).map { Emoji(it) }
