@file:JvmName("CommentMentionTokenManagerKt")

package com.telsavik.airtable.feat.rowactivity.mentions

import android.text.Editable
import android.text.Spanned

/**
 * Replaces everything from the last '@' before selectionEnd up to the cursor with fullName,
 * attaches the span, and appends a space. It returns the position after that space, or -1 when
 * there is no '@'.
 */
fun updateEditableWithMentionSpan(
    editable: Editable?,
    selectionEnd: Int,
    mentionSpan: MentionSpan,
    fullName: String
): Int {
    // Text up to the cursor
    val currentString = editable?.subSequence(0, selectionEnd)?.toString() ?: return -1
    var mentionSymbolPosition = -1
    var idx = currentString.length - 1
    while (idx >= 0) {
        if (currentString[idx] == CommentMentionTokenManager.MENTION_SYMBOL) {
            mentionSymbolPosition = idx
            break
        }
        idx--
    }
    if (mentionSymbolPosition == -1) return -1
    editable.replace(mentionSymbolPosition, selectionEnd, fullName)
    // Exclusive-exclusive flags stop text typed at either edge from joining the mention.
    editable.setSpan(mentionSpan, mentionSymbolPosition, mentionSymbolPosition + fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Inserting after the span end leaves the space outside the span because its flags are
    // exclusive.
    editable.insert(mentionSymbolPosition + fullName.length, " ")
    return mentionSymbolPosition + fullName.length + 1
}
