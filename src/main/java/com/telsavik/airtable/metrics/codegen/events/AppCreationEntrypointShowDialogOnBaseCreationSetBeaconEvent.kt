package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** ShowDialogOnBaseCreationSet: Toggle show dialog on base creation on or off. */
data class AppCreationEntrypointShowDialogOnBaseCreationSetBeaconEvent(
  val oldShowDialogOnBaseCreation: Boolean,
  val newShowDialogOnBaseCreation: Boolean,
  val pageType: String,
  val origin: String?
) : BeaconEventProperties {
  /**
   * Each entry must match a key used in toMap exactly, or a null value for that field is sent
   * instead of being dropped.
   */
  override val optionalFields: List<String> = listOf("origin")
  /**
   * This is the name the event is reported under; renaming it splits the event from data already
   * recorded under the old name.
   */
  override val canonicalEventName: String = "appCreationEntrypoint.showDialogOnBaseCreation.set"

  /** Optional fields without a value are left out. */
  override fun toMap(): Map<String, Any?> = mapOf(
    "oldShowDialogOnBaseCreation" to oldShowDialogOnBaseCreation,
    "newShowDialogOnBaseCreation" to newShowDialogOnBaseCreation,
    "pageType" to pageType,
    "origin" to origin
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
