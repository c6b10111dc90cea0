package com.telsavik.airtable.model.lib.utils

/**
 * Matches "[$!mentionId/collaboratorId|Fallback Name!$]"; the lazy name group stops at the first
 * "!$]".
 */
val MENTIONS_REGEX: Regex = Regex("""\[\$!([\w]+)\/([\w]+)\|(.+?)!\$\]""")
const val MENTION_ID_CAPTURE_INDEX = 1
const val COLLABORATOR_ID_CAPTURE_INDEX = 2
const val FALLBACK_NAME_CAPTURE_INDEX = 3

@JvmOverloads
fun getPlaintextWithMentionsFromServerString(serverText: String, prependWithAt: Boolean = true): String {
  val serverMatches = MENTIONS_REGEX.findAll(serverText).toList()
  val plaintext = StringBuilder(serverText)

  // we iterate backwards to ensure that our existing ranges (computed on the original string) are valid,
  // even as we replace substrings with smaller substrings (specifically since all we're replacing
  // serverside mentions with is "@Collaborator Name" which is always going to be shorter than what
  // was on the server)

  // replace each mention with the collaborator tag, prefixed with "@" if requested
  serverMatches.reversed().forEach {
    val range = it.range
    val collaboratorTag = it.groupValues[FALLBACK_NAME_CAPTURE_INDEX]
    val atCollaboratorTag = if (prependWithAt) "@${collaboratorTag}" else collaboratorTag
    // range.last is inclusive, so the end passed to replace is last + 1. Example: a match over
    // 0..9 replaces chars 0 up to 10.
    plaintext.replace(range.first, range.last + 1, atCollaboratorTag)
  }

  return plaintext.toString()
}
