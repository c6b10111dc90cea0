/*
 * Holds the fields serialized for a home screen reload event: load duration, language, connection
 * type, whether the app was backgrounded mid-load, and accessible workspace, application and
 * interface counts.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class HomescreenReloadBeaconEventProperties(
	val language: String,
	val connectionType: ConnectionType,
	val didEnterBackgroundWhileLoading: Boolean,
	val durationMs: Long,
	val numWorkspacesAccessible: Long,
	val numApplicationsAccessible: Long,
	val numInterfacesAccessible: Long,
) : MobileOnlyBeaconEventProperties()
