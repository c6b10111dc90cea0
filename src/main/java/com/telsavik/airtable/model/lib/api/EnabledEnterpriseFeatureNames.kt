/*
 * Serializable feature-name lists for the user and keyed by workspace and shared-application ids;
 * missing fields default to empty.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class EnabledEnterpriseFeatureNames(
	val enabledForUser: List<String> = emptyList(),
	val enabledByWorkspaceId: Map<String, List<String>> = emptyMap(),
	val enabledBySharedApplicationId: Map<String, List<String>> = emptyMap(),
)
