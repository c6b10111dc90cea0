@file:JvmName("LazyGridStateKt")

package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset

/**
 * Create and remember the default [LazyGridState].
 *
 * @param positionToOffset maps the grid position to a scroll offset; defaults to [Offset.Zero]
 */
@Composable
fun rememberLazyGridState(
    positionToOffset: (LazyGridPositionProvider) -> Offset = { Offset.Zero },
): LazyGridState {
    // Remember has no keys, so a later positionToOffset lambda is ignored and the first one is
    // kept for the state's lifetime.
    return remember {
        LazyGridState(positionToOffset)
    }
}
