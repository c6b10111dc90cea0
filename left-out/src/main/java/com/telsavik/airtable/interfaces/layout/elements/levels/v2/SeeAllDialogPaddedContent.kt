/*
 * Adapts a Levels element and its end-user controls context into a composable that takes padding,
 * and renders the dialog body inside a view-model store scope keyed "SeeAllDialog".
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.interfaces.layout.EndUserControlsContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal class SeeAllDialogPaddedContent(
  private val element: PageElement.Levels,
  private val endUserControlContext: EndUserControlsContext
) : @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    KeyedViewModelStoreScope("SeeAllDialog") {
      // The object is built and then called at once with (), because the class is a composable
      // function object rather than a composable function.
      SeeAllDialogProviderContent(
        paddingValues = paddingValues,
        element = element,
        endUserControlContext = endUserControlContext,
      )()
    }
  }
}
