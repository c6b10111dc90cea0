/*
 * Holds the page elements injected into the page.
 */
package com.telsavik.airtable.interfaces.screens.page

import com.telsavik.airtable.model.lib.interfaces.PageElement

data class InterfacesArtificialPageForInjectedElementsState(
  val injectedPageElements: List<PageElement>,
)
