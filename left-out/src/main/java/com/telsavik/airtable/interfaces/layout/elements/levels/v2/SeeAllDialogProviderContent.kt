/*
 * Second step of the see-all dialog chain: it takes the padding, element and controls context
 * passed down from SeeAllDialogPaddedContent's scope and renders SeeAllDialogContent with the
 * layout display context set explicitly rather than inherited.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.telsavik.airtable.interfaces.layout.EndUserControlsContext
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal class SeeAllDialogProviderContent(
  private val paddingValues: PaddingValues,
  private val element: PageElement.Levels,
  private val endUserControlContext: EndUserControlsContext
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Content inside the dialog always renders with the default display context.
    CompositionLocalProvider(
      LocalLayoutNodeDisplayContext provides LayoutNodeDisplayContext.DefaultDisplayContext
    ) {
      // SeeAllDialogContent and everything it composes read LocalLayoutNodeDisplayContext from
      // this provider unless a nested provider overrides it. The built object is then called with
      // ().
      SeeAllDialogContent(
        paddingValues = paddingValues,
        element = element,
        endUserControlContext = endUserControlContext
      )()
    }
  }
}
