/*
 * Converts mention tokens in comment text in both directions. addMentionSpansToComment replaces
 * each token matched by MENTIONS_REGEX with a display name and marks it with a span.
 * getMentionedStringForServer does the reverse, writing tokens back at recorded index ranges. Both
 * edit from the end of the text backwards so that earlier offsets stay valid, and both format
 * names through getFullDisplayName with a fallback.
 */
package com.telsavik.airtable.feat.rowactivity.mentions

import android.text.SpannableStringBuilder
import android.text.Spanned

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.utils.MENTIONS_REGEX

/**
 * With no match, returns the text wrapped unchanged. Otherwise every token becomes a display name
 * covered by a CommentMentionSpan that the caller's factory builds.
 */
fun addMentionSpansToComment(
    commentText: String,
    appBlanket: AppBlanket?,
    getDefaultCommentMentionSpan: (AppBlanketCollaboratorInfo, String?) -> CommentMentionSpan
): SpannableStringBuilder {
    // Group 1 is the mention id, group 2 the collaborator id, and group 3 the display name.
    val matches = MENTIONS_REGEX.findAll(commentText).toList()
    if (matches.isEmpty()) {
        return SpannableStringBuilder(commentText)
    }
    // Reverse iteration to keep matches aligned for insertion
    val span = SpannableStringBuilder(commentText)
    // Replacing from the last match backwards keeps the ranges of earlier matches valid even when
    // the replacement length differs.
    matches.reversed().forEach { matchResult ->
        val mentionId = matchResult.groups[1]?.value
        val collaboratorId = matchResult.groups[2]?.value
        // groupValues never yields null, so the name is always a String, while the ids read
        // through groups may be null.
        val displayName = matchResult.groupValues[3]

        // Unknown collaborators fall back to an individual built from the id and the name embedded
        // in the token.
        val blanketCollaboratorInfo = appBlanket?.getCollaboratorInfoByCollaboratorId(collaboratorId)
            ?: AppBlanketIndividualCollaboratorInfo(collaboratorId, displayName)

        val mentionSpan = getDefaultCommentMentionSpan(blanketCollaboratorInfo, mentionId)
        with(matchResult.range) {
            val actualDisplayName = blanketCollaboratorInfo.getFullDisplayName(displayName)
            // range.last is inclusive, so last + 1 is the exclusive end. Example: a token at 5..40
            // replaced by "Ann Lee" gets a span from 5 to 12.
            span.replace(first, last + 1, actualDisplayName)
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text typed right at either edge of the name is not
            // added to the mention span.
            span.setSpan(mentionSpan, first, first + actualDisplayName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return span
}

/**
 * Collaborator token takes format:
 * `[$!mentionId/collaboratorId|displayName!$]`
 */
fun getMentionedStringForServer(text: String, mentionedUsersWithIndices: List<MentionUserWithIndices>, fallbackName: String): String {
    // Replacing from the highest start index down keeps lower indices valid as lengths change.
    val mentionIndicesSorted = mentionedUsersWithIndices.sortedBy { it.startIndex }.reversed()
    // The indices refer to the original text. Because edits go from the end backwards, each start
    // and end pair still lands on its own mention.
    val commentToString = StringBuilder(text)
    mentionIndicesSorted.forEach { mentionedUserWithIndices ->
        commentToString
            .replace(
                mentionedUserWithIndices.startIndex,
                mentionedUserWithIndices.endIndex,
                getWebMentionFormat(
                    mentionedUserWithIndices.collaboratorInfo,
                    mentionedUserWithIndices.mentionId,
                    fallbackName
                )
            )
    }
    // The result is trimmed, which also drops the trailing space added after a mention inserted at
    // the end.
    return commentToString.toString().trim()
}

/**
 * Builds the token from the mention id, the collaborator id and the full display name, using
 * fallbackName as getFullDisplayName decides. The dollar signs are escaped so they stay literal.
 */
private fun getWebMentionFormat(collaboratorInfo: AppBlanketCollaboratorInfo, mentionId: String?, fallbackName: String) =
    "[\$!$mentionId/${collaboratorInfo.id}|${collaboratorInfo.getFullDisplayName(fallbackName)}!\$]"
