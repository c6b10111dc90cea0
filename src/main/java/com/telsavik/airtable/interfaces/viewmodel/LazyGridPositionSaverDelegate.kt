/*
 * Contract for a source of grid scroll state that can also record the offset to resume from.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridState

interface LazyGridPositionSaverDelegate {
    fun saveLazyGridState(offset: Offset)

    @Composable
    fun createLazyGridState(): LazyGridState
}
