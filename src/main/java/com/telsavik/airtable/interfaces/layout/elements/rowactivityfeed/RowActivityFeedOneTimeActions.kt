/*
 * Carries optional one-time UI actions; a null field requests nothing.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

data class RowActivityFeedOneTimeActions(
    val showDialog: RowActivityFeedDialogContent? = null,
    val openUrl: String? = null,
)
