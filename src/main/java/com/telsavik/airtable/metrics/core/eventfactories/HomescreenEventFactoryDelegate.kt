/*
 * Declares the homescreen analytics events: a start and a finished event for the first open, and
 * the same pair for a reload. Unlike the other delegates, user IDs here are plain strings.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.core.AndroidEvent

interface HomescreenEventFactoryDelegate {
  fun createHomescreenOpenStartEventData(
    userId: String,
  ): AndroidEvent

  fun createHomescreenLoadedEvent(
    userId: String,
    language: String,
    connectionType: ConnectionType,
    didEnterBackgroundWhileLoading: Boolean,
    numWorkspacesAccessible: Long,
    numBasesAccessible: Long,
    numInterfacesAccessible: Long,
  ): AndroidEvent

  fun createHomescreenReloadStartEvent(
    userId: String,
  ): AndroidEvent

  /**
   * Takes the same arguments, in the same order, as createHomescreenLoadedEvent.
   */
  fun createHomescreenReloadedEvent(
    userId: String,
    language: String,
    connectionType: ConnectionType,
    didEnterBackgroundWhileLoading: Boolean,
    numWorkspacesAccessible: Long,
    numBasesAccessible: Long,
    numInterfacesAccessible: Long,
  ): AndroidEvent
}
