/*
 * Records a finished solution install as a beacon event with six required strings and one nullable
 * user ID, which toMap turns into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Logged when solution installation completes successfully
 */
data class SolutionsInstallSuccessBeaconEvent(
	val enterpriseAccountId: String,
	val originatingUserId: String,
	val solutionName: String,
	val workspaceId: String,
	val applicationId: String,
	val featureKitInstallationId: String,
	val installAsUserId: String?,
): BeaconEventProperties {
	/**
	 * Keys that toMap may drop when their value is null.
	 */
	override val optionalFields: List<String> = listOf("installAsUserId")
    override val canonicalEventName: String = "solutions.install.success"
	/**
	 * Removes only null entries named in optionalFields: installAsUserId = null gives six keys,
	 * and a non-null value gives seven.
	 */
	override fun toMap(): Map<String, Any?> = mapOf("enterpriseAccountId" to enterpriseAccountId, "originatingUserId" to originatingUserId, "solutionName" to solutionName, "workspaceId" to workspaceId, "applicationId" to applicationId, "featureKitInstallationId" to featureKitInstallationId, "installAsUserId" to installAsUserId).filterNot { (key,value) -> value==null && this@SolutionsInstallSuccessBeaconEvent.optionalFields.contains(key)}
}
