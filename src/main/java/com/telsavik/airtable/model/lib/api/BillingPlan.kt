/*
 * Serializable billing plan record whose fields all default to null, so missing keys still decode.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class BillingPlan(val id: String? = null, val grouping: String? = null, val premiumFeaturesSet: Map<String, Boolean>? = null, val maxNumEditorAndAboveCollaborators: Int? = null) {

    /**
     * True whenever the name is a key, whatever Boolean it maps to; false if the map is null.
     */
    fun hasPremiumFeature(featureName: String) = premiumFeaturesSet?.containsKey(featureName) ?: false
}
