/*
 * Turns a page element exposure into an InterfaceEventLogger event. The page IDs come from
 * BasicPageConfig, the workspace ID comes from the application record in ApplicationRepository,
 * and the element type comes from the element's Kotlin class.
 */
package com.telsavik.airtable.interfaces.layout.elements

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger
import com.telsavik.airtable.model.lib.interfaces.PageElement
import javax.inject.Inject

class PageElementExposureLoggerViewModel @Inject constructor(
  private val interfaceEventLogger: InterfaceEventLogger,
  private val applicationRepository: ApplicationRepository,
) : ViewModel() {
  /**
   * Unknown elements report the raw type they carry, while other elements report their class
   * simple name, or "unknown" when that name is null.
   */
  fun logPageElementExposure(basicPageConfig: BasicPageConfig, pageElement: PageElement, isAvailable: Boolean) {
    // If the application is not found or its workspace ID is empty, a newly created WorkspaceId is
    // sent, so the event is still logged.
    interfaceEventLogger.logInterfacePageElementShown(
      workspaceId = applicationRepository.getApplication(basicPageConfig.applicationId.stringValue)?.workspaceId?.takeIf { it.isNotEmpty() }?.let { it.assertModelIdType(WorkspaceId::class.java) } ?: AirtableModelId.create(WorkspaceId::class.java),
      applicationId = basicPageConfig.applicationId,
      pageBundleId = basicPageConfig.pageBundleId,
      pageId = basicPageConfig.pageId,
      pageElementId = pageElement.id.stringValue,
      pageElementType = when (pageElement) {
        is PageElement.Unknown -> pageElement.type
        else -> pageElement::class.simpleName ?: "unknown"
      },
      isAvailable = isAvailable,
    )
  }
}
