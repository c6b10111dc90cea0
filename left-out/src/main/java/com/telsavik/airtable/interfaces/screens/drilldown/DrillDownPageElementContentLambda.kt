/*
 * Renders loaded drill-down state inside a full-size box, handing the box's measured constraints
 * to LoadedDrillDownContent for size-aware layout.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DrillDownPageElementContentLambda(
    loadedState: DrillDownPageElementUiState,
) {
BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // maxWidth and maxHeight are the incoming constraint bounds as Dp, read from the
            // BoxWithConstraints scope.
            LoadedDrillDownContent(
                availableWidth = maxWidth,
                availableHeight = maxHeight,
                loadedState = loadedState,
                modifier = Modifier.fillMaxSize()
            )
        }
}
