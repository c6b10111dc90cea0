package com.telsavik.airtable.component.view.comment.mentions

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned

/**
 * Helps use mention suggestions within comments: when selecting suggestions, and manipulating the edit field.
 */
class CommentMentionTokenManager {
  /**
   * Using the text provided and the surrounding cursor position, return the query string that's used to suggest
   * appropriate names.
   *
   * We look for the last "@" before the cursor; the query string is the text between it and the cursor.
   */
  fun getSuggestionQueryString(
    inputText: Spanned?,
    cursorStart: Int,
    cursorEnd: Int
  ): String? {
    // A non-empty selection means the user is not typing a query, so no suggestions are offered.
    if (inputText == null || cursorStart != cursorEnd) return null
    // A cursor of -1 means no selection; subSequence would throw on a negative end.
    if (cursorStart == -1) return null
    val textBeforeCursor = inputText.subSequence(0, cursorStart).toString()
    // Only the nearest "@" counts, so "@ann @bo" with the cursor at the end queries "bo".
    val mentionSymbolIndex = textBeforeCursor.indexOfLast { it == MENTION_SYMBOL }
    if (mentionSymbolIndex == -1) return null

    /**
     * If the @-symbol is part of an already existing [MentionSpan],
     * we don't show suggestions.
     */
    val spans = inputText.getSpans(
      mentionSymbolIndex,
      mentionSymbolIndex + 1,
      MentionSpan::class.java
    )
    // An "@" already covered by a mention must not reopen suggestions when typing after it.
    if (spans.isNotEmpty()) return null

    val queryStartIndex = mentionSymbolIndex + 1 // the query doesn't start with the @-symbol

    // An "@" right before the cursor gives an empty query, which is still returned.
    val query = inputText.subSequence(queryStartIndex, cursorStart).toString()

    /**
     * Currently only accepting up to two keywords.
     */
    val keywords = query.split("\\s+".toRegex())

    // "ann lee" splits into two keywords and is accepted; "ann lee x" gives three and ends
    // suggestions.
    if (keywords.size > MAX_KEYWORDS) return null

    return query
  }

  /**
   * If there are any [MentionSpan] objects in the range specified, check to make sure that the display names
   * from the corresponding [AppBlanketCollaboratorInfo] match with the displayed name in the span's range.
   *
   * If they don't match and the display name is still contained in the span's text, the span is moved to cover
   * only the display name. Otherwise the span's text is deleted, the [MentionSpan] is removed from the
   * [Spannable] object and the cursor is placed where the span started.
   *
   * @return [Boolean] indicating whether or not there might be a modification to the edit field right after.
   */
  fun restoreOrDeleteModifiedMentionSpanIfAny(
    editable: Editable?,
    cursorStart: Int,
    cursorEnd: Int,
    fallbackName: String
  ): Boolean {
    if (editable == null) return false
    // The returned array may be empty, in which case nothing changes and false is returned.
    val existingSpans = (editable.getSpans(cursorStart, cursorEnd, MentionSpan::class.java) ?: return false)
    var hadChanged = false
    existingSpans.forEach { span ->
      val displayName = span.collaboratorInfo.getFullDisplayName(fallbackName)
      val spanStart = editable.getSpanStart(span)
      val spanEnd = editable.getSpanEnd(span)
      val subSequence = editable.subSequence(spanStart, spanEnd).toString()
      // An unchanged mention text is left alone and does not count as a change.
      if (subSequence != displayName) {
        /**
         * Before removing the span, we first check if the displayName exists in the modified [MentionSpan] text.
         * If it does, update the existing span to reflect the range of the displayName instead.
         */
        val indexOfDisplayName = subSequence.indexOf(displayName)
        if (indexOfDisplayName != -1) {
          // The span is removed and set again with the same object, so only its range changes.
          editable.removeSpan(span)
          // With the span at 10 and the name found at index 2 of its text, the span moves to start
          // at 12.
          val offset = spanStart + indexOfDisplayName
          val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          editable.setSpan(
            /* what = */ span,
            /* start = */ offset,
            /* end = */ offset + displayName.length,
            /* flags = */ flag
          )
        } else {
          // Delete the text before removing the span, while spanStart and spanEnd still describe
          // it.
          editable.delete(spanStart, spanEnd)
          editable.removeSpan(span)
          // After the deletion spanStart is where the mention used to begin.
          Selection.setSelection(editable, spanStart, spanStart)
        }
        hadChanged = true
      }
    }
    return hadChanged
  }

  /**
   * Use the provided [MentionSpan] and replace the matching text from [getSuggestionQueryString].
   *
   * @return the index to place the text cursor — right after the mention token.
   */
  fun Editable?.updateWithMentionSpan(
    selectionEnd: Int,
    mentionSpan: MentionSpan,
    fullName: String
  ): Int = updateEditableWithMentionSpan(
    selectionEnd = selectionEnd,
    mentionSpan = mentionSpan,
    fullName = fullName
  )

  companion object {
    // Queries with more words than this are not treated as a name being typed.
    private const val MAX_KEYWORDS = 2 // Allow up to the first two names the user is typing
    const val MENTION_SYMBOL = '@'
  }
}

/**
 * Returns -1 when there is no editable or no "@" before selectionEnd; callers must not use it as a
 * cursor.
 */
fun Editable?.updateEditableWithMentionSpan(
  selectionEnd: Int,
  mentionSpan: MentionSpan,
  fullName: String
): Int {
  if (this == null) return -1
  val text = subSequence(0, selectionEnd).toString()
  val startIndex = text.indexOfLast { it == CommentMentionTokenManager.MENTION_SYMBOL }
  if (startIndex == -1) return -1
  // This replaces the "@" and the query with the full name, so the "@" is not kept.
  replace(
    /* start = */ startIndex,
    /* end = */ selectionEnd,
    /* tb = */ fullName
  )
  // With "@an" at 5 and the name "Ann Lee", the span covers 5..12.
  val spanEnd = startIndex + fullName.length
  setSpan(
    /* what = */ mentionSpan,
    /* start = */ startIndex,
    /* end = */ spanEnd,
    /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  // Exclusive flags keep this space out of the span, so typing after it does not grow the mention.
  val finalAfterSpace = " "
  insert(
    /* where = */ spanEnd,
    /* tb = */ finalAfterSpace
  )
  // Continuing the example, the cursor goes to 13, after the space.
  val finalCursorIndex = spanEnd + 1
  return finalCursorIndex
}
