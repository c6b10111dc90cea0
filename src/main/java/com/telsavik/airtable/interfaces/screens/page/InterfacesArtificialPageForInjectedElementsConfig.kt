/*
 * Identifies a page by application and page ids for injected elements.
 */
package com.telsavik.airtable.interfaces.screens.page

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId

data class InterfacesArtificialPageForInjectedElementsConfig(
  val applicationId: ApplicationId,
  val pageId: PageId,
)
