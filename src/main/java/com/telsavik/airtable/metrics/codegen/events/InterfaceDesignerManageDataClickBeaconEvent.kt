/*
 * Reports a manage-data click in the interface designer, naming the application, page and table,
 * and the page bundle when one is known.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InterfaceDesignerManageDataClickBeaconEvent(
  val applicationId: String,
  val pageBundleId: String?,
  val pageId: String,
  val tableId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "interfaceDesigner.manageData.click"
  /**
   * Only pageBundleId can be dropped. The other keys have non-null types, so they always stay. For
   * example, a null bundle gives applicationId, pageId and tableId only.
   */
  override val optionalFields: List<String> = listOf("pageBundleId")
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "pageBundleId" to pageBundleId,
    "pageId" to pageId,
    "tableId" to tableId,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
