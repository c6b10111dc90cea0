/*
 * Represents a successful AI credit consumption as a beacon event, named
 * "aiCredit.consumed.success". It follows the same pattern as the skipped event and adds a
 * consumption source and a self-serve preview flag. toMap builds the key-value map and uses
 * optionalFields to remove only those null entries whose key is listed there.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCreditConsumedSuccessBeaconEvent(
    val workspaceId: String?,
    val enterpriseAccountId: String?,
    val applicationId: String?,
    val aiSurface: String?,
    val aiModelType: String?,
    val aiModelProvider: String?,
    val aiCreditsConsumed: Long,
    val aiCreditConsumptionSource: String,
    val isSelfServePreviewAiCreditConsumption: Boolean,
    val aiImagesGenerated: Long?,
) : BeaconEventProperties {
    /**
     * The three non-null properties are left out on purpose, so aiCreditsConsumed,
     * aiCreditConsumptionSource and isSelfServePreviewAiCreditConsumption always appear in the
     * map. A name misspelled here would keep its null entry.
     */
    override val optionalFields: List<String> = listOf(
        "workspaceId",
        "enterpriseAccountId",
        "applicationId",
        "aiSurface",
        "aiModelType",
        "aiModelProvider",
        "aiImagesGenerated"
    )
    override val canonicalEventName: String = "aiCredit.consumed.success"

    // Optional fields whose value is null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "enterpriseAccountId" to enterpriseAccountId,
        "applicationId" to applicationId,
        "aiSurface" to aiSurface,
        "aiModelType" to aiModelType,
        "aiModelProvider" to aiModelProvider,
        "aiCreditsConsumed" to aiCreditsConsumed,
        "aiCreditConsumptionSource" to aiCreditConsumptionSource,
        "isSelfServePreviewAiCreditConsumption" to isSelfServePreviewAiCreditConsumption,
        "aiImagesGenerated" to aiImagesGenerated,
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
