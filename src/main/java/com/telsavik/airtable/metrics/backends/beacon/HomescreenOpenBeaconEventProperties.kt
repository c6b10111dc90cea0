/*
 * Serializable event properties recording load duration, connection state, language, background
 * interruption and counts of accessible workspaces, applications and interfaces, built on
 * MobileOnlyBeaconEventProperties.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
internal data class HomescreenOpenBeaconEventProperties(
  public val language: String,
  public val connectionType: ConnectionType,
  public val didEnterBackgroundWhileLoading: Boolean,
  public val durationMs: Long,
  public val numWorkspacesAccessible: Long,
  public val numApplicationsAccessible: Long,
  public val numInterfacesAccessible: Long,
) : MobileOnlyBeaconEventProperties()
