/*
 * Describes a homescreen dialog: an optional message plus extra messages, a required confirm
 * button, optional dismiss text, an optional secondary action and a dismiss callback.
 */
package com.telsavik.airtable.activity.homescreen.dialog

import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

data class HomescreenDialogContent(
    val message: AndroidStringResource?,
    val messages: List<AndroidStringResource> = emptyList(),
    val confirmButton: Button,
    val optionalDismissButtonText: AndroidStringResource?,
    val onDismiss: () -> Unit,
    val secondaryAction: Button? = null,
) {
    /**
     * Pairs a button label with its click handler.
     */
    data class Button(
        val text: AndroidStringResource,
        val onClick: () -> Unit,
    )
}
