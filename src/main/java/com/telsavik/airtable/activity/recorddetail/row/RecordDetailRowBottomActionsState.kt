/*
 * Lists which record actions, duplicate and delete, the bottom bar offers.
 */
package com.telsavik.airtable.activity.recorddetail.row

enum class RecordDetailRowBottomActionsState {
    DUPLICATE_ONLY,
    DELETE_ONLY,
    DUPLICATE_AND_DELETE
}
