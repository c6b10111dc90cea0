/*
 * Records a click on the pricing badge as a beacon event, with workspace, plan and owner details,
 * two collaborator counts and three nullable flags. toMap builds a map from every property and
 * then filters it against optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingBadgeClickBeaconEvent(
  public val workspaceId: String,
  public val planName: String,
  public val isCurrentUserOwner: Boolean,
  public val isOverPlanLimitsAndShouldShowAlert: Boolean?,
  public val isInTreatmentOfOverLimitsExperiment: Boolean?,
  public val isFailingCharge: Boolean?,
  public val numBillableCollaborators: Long,
  public val numTotalEditorOrAbovePermissionCollaborators: Long,
  public val ref: String,
) : BeaconEventProperties {
  /**
   * These are the three nullable properties. If only isFailingCharge is null, toMap returns eight
   * entries instead of nine; the non-nullable keys always stay.
   */
  public override val optionalFields: List<String> = listOf(
    "isOverPlanLimitsAndShouldShowAlert",
    "isInTreatmentOfOverLimitsExperiment",
    "isFailingCharge",
  )

  public override val canonicalEventName: String = "growth.pricing.badge.click"

  // Optional fields with a null value are left out of the map.
  public override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "planName" to planName,
    "isCurrentUserOwner" to isCurrentUserOwner,
    "isOverPlanLimitsAndShouldShowAlert" to isOverPlanLimitsAndShouldShowAlert,
    "isInTreatmentOfOverLimitsExperiment" to isInTreatmentOfOverLimitsExperiment,
    "isFailingCharge" to isFailingCharge,
    "numBillableCollaborators" to numBillableCollaborators,
    "numTotalEditorOrAbovePermissionCollaborators" to numTotalEditorOrAbovePermissionCollaborators,
    "ref" to ref,
  ).filter { it.value != null || it.key !in optionalFields }

}
