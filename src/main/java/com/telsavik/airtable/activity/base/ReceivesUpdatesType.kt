/*
 * Kinds of update an activity can receive: attachments or barcodes.
 */
package com.telsavik.airtable.activity.base

enum class ReceivesUpdatesType {
    ATTACHMENTS,
    BARCODES,
}
