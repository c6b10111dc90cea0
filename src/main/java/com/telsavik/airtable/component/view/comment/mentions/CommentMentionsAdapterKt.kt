@file:JvmName("CommentMentionsAdapterKt")

package com.telsavik.airtable.component.view.comment.mentions

/**
 * Every suggestion row uses this single view type.
 */
internal const val MENTION_SUGGESTION_VIEW_TYPE = 1
