/*
 * Draws the down icon inside a row, passing null as its only argument, for the single collaborator
 * detail view.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon

@Composable
internal fun RowScope.SingleCollaboratorComposeDetailViewRendererLambda1() {
    DownIcon(null)
}
