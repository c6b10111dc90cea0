@file:JvmName("CommentMentionTokenManagerKt")

package com.telsavik.airtable.component.view.comment.mentions

import android.text.Editable
import android.text.Spanned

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
