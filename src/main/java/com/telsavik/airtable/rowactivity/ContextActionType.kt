/*
 * Kinds of context action: reply in thread, copy text, delete.
 */
package com.telsavik.airtable.rowactivity

enum class ContextActionType {
    REPLY_IN_THREAD,
    COPY_TEXT,
    DELETE,
}
