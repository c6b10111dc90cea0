package com.telsavik.airtable.component.view.airtableviews.grid

/**
 * Represents an action that can be undone within a time limit.
 */
data class UndoableAction(
    val rowId: String,
    val undoCellUpdate: () -> Unit,
    val timestampMs: Long = System.currentTimeMillis()
) {
    /**
     * Checks if the undo action is still within the time limit.
     */
    fun isWithinTimeLimit(): Boolean {
        // Strictly less than the limit: an action made 4999 ms ago can be undone, one made 5000 ms
        // ago cannot. Wall-clock time, so a clock change shifts the window.
        return System.currentTimeMillis() - timestampMs < TIMEOUT_MS
    }

    private companion object {
        const val TIMEOUT_MS = 5000L // 5 seconds
    }
}
