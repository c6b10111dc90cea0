package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.rowunits.RowUnit

/**
 * Represents a reason for record detail to close.
 */
internal sealed interface CloseReason {
    /**
     * The close was already dealt with, so no further reaction is needed.
     */
    object Handled: CloseReason

    /**
     * The current record was deleted by the current user
     */
    object RowDestroyedByCurrentUser: CloseReason

    /**
     * The current record was deleted remotely
     */
    class ViewingRowDestroyedRemotely(
        val rowUnit: RowUnit
    ): CloseReason
}
