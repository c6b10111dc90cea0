package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@Composable
fun AttachmentView(
    state: AttachmentViewState,
    callbacks: RowActivityScreenCallbacks,
) {
    // IntrinsicSize.Min gives the row a definite height, so the timeline bar's fillMaxHeight
    // matches the thumbnail's height instead of collapsing or expanding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = Spacing.normal)
    ) {
        // Vertical timeline bar to the left of the thumbnail.
        Box(
            modifier = Modifier
                .padding(end = Spacing.medium)
                .width(2.dp)
                .fillMaxHeight()
                .background(AirtableTheme.colors.lightGray3)
        )

        // Alpha 0.7 dims the thumbnail, and the click opens the viewer for this attachment.
        state.cellValueRenderer.RowActivityThumbnailView(
            state.cellValue,
            state.columnTypeOptions,
            state.attachmentId,
            Modifier
                .clickable { callbacks.openIntentKey(state.attachmentViewerIntentKey) }
                .size(96.dp, 72.dp)
                .alpha(0.7f),
        )
    }
}

@Composable
fun Modifier.requestFocusOnTap(): Modifier {
    // remember keeps one requester across recompositions; a new instance each time would detach
    // from the focus node.
    val focusRequester = remember { FocusRequester() }
    // focusable() comes after focusRequester so the requester attaches to this focus target;
    // requestFocus() fails if no focusable node is wired to it.
    return this
        .focusRequester(focusRequester)
        .pointerInput(Unit) {
            awaitEachGesture {
                // requireUnconsumed = false lets the tap request focus even when a child such as a
                // clickable has already consumed the down event, so focus moves without stealing
                // the child's click.
                awaitFirstDown(requireUnconsumed = false)
                focusRequester.requestFocus()
            }
        }
        .focusable()
}

@Preview
@Composable
private fun DeletedRowCommentViewPreview() {
    // Inert proxy implementation of the callbacks, only valid inside compose previews.
    check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
    // Every call on the proxy returns null, so callbacks returning Unit or a nullable type are
    // inert; a callback with a non-null primitive return type would throw when invoked.
    val handler = remember { InvocationHandler { _, _, _ -> null } }
    val callbacks = Proxy.newProxyInstance(
        RowActivityScreenCallbacks::class.java.classLoader,
        arrayOf(RowActivityScreenCallbacks::class.java),
        handler,
    ) as RowActivityScreenCallbacks

    DeletedCommentView(
        state = DeletedRowCommentViewState("", null, null),
        callbacks = callbacks,
        onClick = {},
    )
}
