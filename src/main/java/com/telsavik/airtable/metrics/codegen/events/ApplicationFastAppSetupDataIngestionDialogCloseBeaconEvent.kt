package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The user exited at some point within the FastAppSetupDataIngestionDialog flow.
 *
 */
public data class ApplicationFastAppSetupDataIngestionDialogCloseBeaconEvent(
  /**
   * A UUID set when the user initiated the Fast Data Ingestion Dialog.
   *
   */
  public val dialogSessionId: String,
  /**
   * The FastAppSetupDataIngestionDialogStep the user was on when the dialog closed.
   *
   */
  public val currentStep: String,
  /**
   * A Key referencing the table the FastAppSetupDataIngestionDialog was run on.
   *
   */
  public val fastAppSetupTableKey: String,
) : BeaconEventProperties {
  /**
   * There is no step segment in this name; the step the user left from goes in currentStep
   * instead.
   */
  override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.close"

  /**
   * All three values are non-null Strings, so each close event carries the session, the step and
   * the table key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "dialogSessionId" to dialogSessionId,
    "currentStep" to currentStep,
    "fastAppSetupTableKey" to fastAppSetupTableKey,
  )
}
