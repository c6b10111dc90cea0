/*
 * Row content lambda that shows the call-to-action button preview with weight 1 and fill off, so
 * it may be narrower than its row share.
 */
package com.telsavik.airtable.interfaces.layout.elements.constrainedlayout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ComposableSingletonsButtonPageElementsGroupLambda2: @Composable RowScope.() -> Unit = {
  PreviewContainerCallToActionsButtonContent(
    Modifier.weight(1f, fill = false),
  )
}
