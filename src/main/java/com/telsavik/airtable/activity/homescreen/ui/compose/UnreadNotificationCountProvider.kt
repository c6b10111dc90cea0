/*
 * Feeds Compose previews the unread counts 0, 1 and 200, covering zero, one digit and three
 * digits.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

internal class UnreadNotificationCountProvider : PreviewParameterProvider<Int> {
    override val values = sequenceOf(
        0,
        1, // Single digit
        200,
    )
}
