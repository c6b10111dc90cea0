/*
 * Enumerates three context actions: reply in thread, copy text and delete.
 */
package com.telsavik.airtable.feat.rowactivity

enum class ContextActionType {
  REPLY_IN_THREAD, COPY_TEXT, DELETE,
}
