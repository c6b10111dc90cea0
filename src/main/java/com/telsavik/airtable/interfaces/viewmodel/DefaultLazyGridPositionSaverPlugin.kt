/*
 * Holds a grid scroll offset in a field so a new LazyGridState can resume where the last one
 * stopped; the offset is read when the state is created and written when it leaves composition.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.geometry.Offset
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridState
import com.telsavik.airtable.common.ui.compose.lazygrid.rememberLazyGridState

class DefaultLazyGridPositionSaverPlugin: LazyGridPositionSaverDelegate {
    private var offset: Offset = Offset(0f, 0f)
    override fun saveLazyGridState(offset: Offset) {
        this.offset = offset
    }

    @Composable
    override fun createLazyGridState(): LazyGridState {
        val state = rememberLazyGridState { offset }
        DisposableEffect(Unit) {
            // A null translate is stored as 0 on both axes, so the next grid starts from the
            // origin.
            onDispose { saveLazyGridState(Offset(state.translate?.x ?: 0f, state.translate?.y ?: 0f)) }
        }
        return state
    }
}
