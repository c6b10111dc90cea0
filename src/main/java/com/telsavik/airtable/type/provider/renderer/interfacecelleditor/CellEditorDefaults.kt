package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object CellEditorDefaults {
  /**
   * ReadOnlyLoadingBoxMinHeight is smaller than LoadingBoxMinHeight.
   */
  val ReadOnlyLoadingBoxMinHeight = 50.dp
  val LoadingBoxMinHeight = 65.dp
  val ContentAreaMinHeight = 25.dp
}

/**
 * Keeps a cell editor's content area at least ContentAreaMinHeight tall, even when empty.
 */
fun Modifier.minCellEditorContentHeight(): Modifier {
  return this.then(Modifier.heightIn(min = CellEditorDefaults.ContentAreaMinHeight))
}

/**
 * A shared loader wrapper used by cell editors for a consistent loading experience,
 * including animation and sizing behavior.
 */
@Composable
fun <LoadedState : Any> LoadableCellEditor(
  modifier: Modifier,
  state: BaseUiState<LoadedState>,
  loadedContent: @Composable (LoadedState) -> Unit,
) {
  // Uses LoadingBoxMinHeight; read-only callers can pass ReadOnlyLoadingBoxMinHeight through the
  // overload below.
  LoadableCellEditor(
    modifier = modifier,
    state = state,
    minHeight = CellEditorDefaults.LoadingBoxMinHeight,
    loadedContent = loadedContent,
  )
}

/**
 * A shared loader wrapper used by cell editors for a consistent loading experience,
 * including animation and sizing behavior.
 */
@Composable
fun <LoadedState : Any> LoadableCellEditor(
  modifier: Modifier,
  state: BaseUiState<LoadedState>,
  minHeight: Dp,
  loadedContent: @Composable (LoadedState) -> Unit,
) {
  // The 500 ms loading delay is passed to LoadableContent; the fade in and fade out run together
  // when the shown state changes.
  LoadableContent(
    state = state,
    loadedContent = loadedContent,
    modifier = modifier,
    loadingBoxDelay = 500.toDuration(DurationUnit.MILLISECONDS),
    loadingBoxMinHeight = minHeight,
    transitionSpec = { fadeIn() togetherWith fadeOut() },
  )
}
