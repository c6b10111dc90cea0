/*
 * Feeds Compose previews three attribution states in order (AI, CurrentUser and a named User), so
 * a preview renders once per state.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class AsyncCellAttributionStateParameterProvider : PreviewParameterProvider<AsyncCellAttributionState> {
  override val values: Sequence<AsyncCellAttributionState> =
    sequenceOf(AsyncCellAttributionState.AI, AsyncCellAttributionState.CurrentUser, AsyncCellAttributionState.User("Juan Doe"))
}
