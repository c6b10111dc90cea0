/*
 * Stores two composable lambdas once, as fields of a single object, so every read returns the same
 * instance: one draws a loaded single collaborator editor state at full width, the other draws a
 * down icon.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Holds the shared composable lambdas used by the single collaborator cell editor renderer.
 */
internal object ComposableSingletonsCollaboratorInterfaceCellEditorRendererKt {
  /**
   * Passes the loaded state straight to RenderLoadedUiState, with a modifier built in order: the
   * Sentry tag comes first and fillMaxWidth is chained after it with then, so the element keeps
   * the tag and fills the width.
   */
  internal val `lambda$198626422`:
      @Composable
      @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      ((CollaboratorInterfaceCellEditorUiState) -> Unit) =
      @Composable { loadedState ->
        RenderLoadedUiState(
          loadedState,
          Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth())
        )
      }
  /**
   * Needs a RowScope receiver, so it fits only where row content is expected; it draws DownIcon
   * with a null argument and uses nothing from the scope.
   */
  internal val `lambda$270528597`:
      @Composable
      @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      (RowScope.() -> Unit) = @Composable { DownIcon(null) }
}
