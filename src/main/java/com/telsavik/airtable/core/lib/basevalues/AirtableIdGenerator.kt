package com.telsavik.airtable.core.lib.basevalues

/**
 * Lets callers get filter and comment ids without depending on AirtableElementUtils directly; that
 * object implements both.
 */
interface AirtableIdGenerator {
    /**
     * Generates a 14 length random alphanumeric id prefixed as a filter id (flt)
     * @return The new filter id
     */
    fun generateFilterId(): String

    /**
     * Generates a 14 length random alphanumeric id prefixed as a comment id (com)
     * @return The new comment id
     */
    fun generateRowCommentId(): CommentId
}
