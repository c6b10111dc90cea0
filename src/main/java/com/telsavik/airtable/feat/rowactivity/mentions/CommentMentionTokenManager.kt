package com.telsavik.airtable.feat.rowactivity.mentions

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned

class CommentMentionTokenManager {
    companion object {
        const val MENTION_SYMBOL = '@'
        private const val MAX_KEYWORDS = 2
    }

    /**
     * Returns the text typed after the nearest '@' before the cursor, for suggestion lookup.
     * Returns null when there is a selection, there is no '@', the '@' already belongs to a
     * mention, or the query has more than two words.
     */
    fun getSuggestionQueryString(inputText: Spanned?, cursorStart: Int, cursorEnd: Int): String? {
        if (inputText == null || cursorStart != cursorEnd || cursorStart == -1) return null
        val currentString = inputText.subSequence(0, cursorStart).toString()
        var mentionSymbolPosition = -1
        var idx = currentString.length - 1
        while (idx >= 0) {
            if (currentString[idx] == MENTION_SYMBOL) {
                mentionSymbolPosition = idx
                break
            }
            idx--
        }

        if (mentionSymbolPosition != -1) {
            // Check that there are no mentions under it
            val mentionSpans = inputText.getSpans(mentionSymbolPosition, mentionSymbolPosition + 1, MentionSpan::class.java)
            if (mentionSpans.isEmpty()) {
                val suggestionString = inputText.subSequence(mentionSymbolPosition + 1, cursorStart).toString()
                // A trailing space yields an extra empty element. "@Ann Lee" is allowed; "@Ann Lee
                // " is split into three parts and rejected.
                val keywords = suggestionString.split("\\s+".toRegex())
                // mentions should only have at most two keywords
                return if (keywords.size <= MAX_KEYWORDS) {
                    suggestionString
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * Returns if the span has been modified or should be deleted.
     * @param editable To update
     * @param fallbackName Name used when the collaborator has no display name.
     */
    fun restoreOrDeleteModifiedMentionSpanIfAny(editable: Editable?, cursorStart: Int, cursorEnd: Int, fallbackName: String): Boolean {
        var deletionOrModification = false
        editable?.getSpans(cursorStart, cursorEnd, MentionSpan::class.java)?.let {
            it.forEach { span ->
                val newName = span.collaboratorInfo.getFullDisplayName(fallbackName)
                val startSpanPosition = editable.getSpanStart(span)
                val endSpanPosition = editable.getSpanEnd(span)
                val textUnderSpan = editable.subSequence(startSpanPosition, endSpanPosition).toString()
                if (textUnderSpan != newName) {
                    deletionOrModification = true
                    // This is the index of the name inside the span text, not a count.
                    val countAND = textUnderSpan.indexOf(newName)
                    // if the name is still inside the span text, shrink the span to it
                    if (countAND != -1) {
                        editable.removeSpan(span)
                        editable.setSpan(span, startSpanPosition + countAND, startSpanPosition + countAND + newName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // Deleting first and then removing the span ensures the span does not
                        // survive as an empty range.
                        editable.delete(startSpanPosition, endSpanPosition)
                        editable.removeSpan(span)
                        Selection.setSelection(editable as Spannable, startSpanPosition, startSpanPosition)
                    }
                }
            }
        }
        return deletionOrModification
    }

    /**
     * Replaces the text with fullName and sets MentionSpan on the mentioned collaborator
     * @param fullName Full display name to replace the typed "@name"
     * @return Cursor position after the inserted mention, or -1 if nothing was replaced
     */
    fun updateWithMentionSpan(editable: Editable?, selectionEnd: Int, mentionSpan: MentionSpan, fullName: String): Int {
        return updateEditableWithMentionSpan(editable, selectionEnd, mentionSpan, fullName)
    }
}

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
