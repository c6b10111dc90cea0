/*
 * Dims content to half opacity when it is flagged deactivated; otherwise it returns the receiver
 * modifier unchanged.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

private const val DeactivatedAlpha = 0.5f

internal fun Modifier.setDeactivatedAlpha(isDeactivated: Boolean): Modifier =
    if (isDeactivated) alpha(DeactivatedAlpha) else this
