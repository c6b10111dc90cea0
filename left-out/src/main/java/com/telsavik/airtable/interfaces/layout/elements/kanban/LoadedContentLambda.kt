/*
 * Draws the loaded kanban board by acting as a two-argument function that takes the composer and
 * its change flags. When called, it either skips the group because nothing changed, or makes one
 * KanbanBoard call, wrapped in optional trace events. Every other board input comes straight from
 * the stored fields. The only exception is the dropped-item ghost, which is read from its mutable
 * state on each call.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.DragAndDropState
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanViewLocator
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import io.sentry.compose.SentryModifier
import kotlinx.serialization.json.JsonElement

/**
 * Composable body for the loaded state, holding every input as a field so the board can be
 * recomposed without re-creating its captured arguments.
 */
internal class LoadedContentLambda(
    private val state: KanbanPageElementState.Loaded,
    private val lazyRowState: LazyListState,
    private val columnWidth: Dp,
    private val viewLocator: KanbanViewLocator,
    private val navigationCallbacks: InterfaceNavigationCallbacks,
    private val dragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>,
    private val onAddRowClicked: (JsonElement) -> Unit,
    private val droppedItemGhostDelegate: MutableState<DroppedItemGhost?>,
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is the active composer and p2 is the change bitmask. Only the low two bits of p2 are
     * tested, so for example p2 = 2 with a skipping composer returns before any board work.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Attaches source-location metadata for tooling to the current group. It runs before the
        // skip check, so the group carries it either way.
        sourceInformation(p1, "C234@10927L415:KanbanPageElement.kt#60egvg")
        // Nothing changed since the last composition: reuse the previous group.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Tracing calls are paired: a start here must be matched by the end call after the board,
        // or trace sections stay open.
        if (isTraceInProgress()) {
            traceEventStart(
                -388721549,
                p2,
                -1,
                "com.telsavik.airtable.interfaces.layout.elements.kanban.LoadedContent.<anonymous> (KanbanPageElement.kt:234)"
            )
        }
        // The modifier applies the Sentry tag "LoadedContent" first, then fills the available
        // size. The ghost value is read during this call, so a new ghost reaches the board only
        // when this body runs again.
        KanbanBoard(
            modifier = SentryModifier.sentryTag(
                Modifier,
                "LoadedContent"
            ) then Modifier.fillMaxSize(),
            state = state,
            itemRowListState = lazyRowState,
            droppedItemGhost = droppedItemGhostDelegate.value,
            columnWidth = columnWidth,
            locator = viewLocator,
            navigationCallbacks = navigationCallbacks,
            itemDragAndDropState = dragAndDropState,
            onAddRow = onAddRowClicked,
            `$composer` = p1,
            `$changed` = 100859904,
            `$changed1` = 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
