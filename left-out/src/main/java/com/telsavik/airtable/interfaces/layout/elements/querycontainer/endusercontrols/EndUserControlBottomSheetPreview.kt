/*
 * Renders the view switcher bottom sheet in the Compose tooling preview with fixed sample data:
 * one canvas area whose view state is null, selected as the active view, with no error. The update
 * delegate is a preview dummy and clicks do nothing.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.DefaultEndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState

@Composable
@Preview
fun EndUserControlBottomSheetPreview() {
    // The activeViewId repeats the only key of allViewStates, so the active view is always one of
    // the listed views.
    ViewSwitcherBottomSheetContent(
        savedStateKeys = DefaultEndUserControlSavedStateKeys(
            pageElementId = LayoutNodeId.PageElementId("pel18273391723"),
        ),
        state = EndUserControlViewSwitcherState(
            allViewStates = mapOf(LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId("canvas-area-id") to null),
            activeViewId = LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId("canvas-area-id"),
            isError = false,
        ),
        endUserControlUpdateDelegate = previewDummy<EndUserControlUpdateDelegate>(),
        onClick = {},
    )
}
