/*
 * Mirrors the single collaborator object for the multi collaborator editor, storing a loaded state
 * renderer and a down icon lambda once so each read yields the same instance.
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
 * Holds the shared composable lambdas used by the multi collaborator cell editor renderer.
 */
internal object ComposableSingletonsMultiCollaboratorInterfaceCellEditorRendererKt {
  /**
   * Works like the single collaborator lambda, but takes a
   * MultiCollaboratorInterfaceCellEditorUiState and forwards it to the RenderLoadedUiState
   * overload for that type, tagged for Sentry and stretched to full width.
   */
  internal val `lambda$-857974492`:
      @Composable
      @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      ((MultiCollaboratorInterfaceCellEditorUiState) -> Unit) =
      @Composable { loadedState ->
        RenderLoadedUiState(
          loadedState,
          Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth())
        )
      }
  /**
   * Has the same body as the single collaborator icon lambda, yet it is a separate field, so the
   * two objects never share one instance.
   */
  internal val `lambda$-674404779`:
      @Composable
      @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      (RowScope.() -> Unit) = @Composable { DownIcon(null) }
}
