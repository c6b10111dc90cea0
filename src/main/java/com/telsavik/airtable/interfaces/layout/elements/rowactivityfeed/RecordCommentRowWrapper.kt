package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.component.view.comment.RecordCommentRow

/**
 * Wraps the [RecordCommentRow] view; [onAttach] is called when the view is created and [onDetach]
 * when it is released.
 */
@Composable
internal fun RecordCommentRow(
  onAttach: (RecordCommentRow) -> Unit,
  onDetach: () -> Unit,
  enabled: Boolean,
  modifier: Modifier = Modifier,
) {
  // factory runs once per view instance, so onAttach fires once per created view; update runs
  // again on each recomposition and keeps isEnabled in step with enabled.
  AndroidView(
    factory = {
      ctx -> RecordCommentRow(ctx).also { view -> onAttach(view) }
    },
    modifier = modifier,
    onRelease = { onDetach() },
    update = { view -> view.isEnabled = enabled },
  )
}
