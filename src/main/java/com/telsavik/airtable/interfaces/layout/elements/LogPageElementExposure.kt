/*
 * Emits one page-element-shown event when this composable enters composition, using the page
 * config read from InterfacePageContext.
 */
package com.telsavik.airtable.interfaces.layout.elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement

@Composable
fun LogPageElementExposure(pageElement: PageElement, isAvailable: Boolean = true, viewModel: PageElementExposureLoggerViewModel = scopedViewModel()) {
  val basicPageConfig = InterfacePageContext.basicPageConfig
  // Because the effect is keyed on Unit, recomposing with a different pageElement or isAvailable
  // does not log again.
  LaunchedEffect(Unit) {
    viewModel.logPageElementExposure(basicPageConfig, pageElement, isAvailable)
  }
}
