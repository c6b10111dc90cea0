/*
 * Implements the homescreen delegate by pairing each method with an EventData type and calling the
 * inherited createEvent with the string user ID and no context. Start events pass EventData values
 * that take no arguments. Loaded and reloaded events carry the language, connection type,
 * background flag and three access counts, which are already Long.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

object HomescreenEventFactoryPlugin : HomescreenEventFactoryDelegate, EventFactory {
  /**
   * The EventData is referenced without a constructor call, so the event carries no fields beyond
   * the user.
   */
  override fun createHomescreenOpenStartEventData(userId: String) =
    createEvent(EventData.HomescreenOpenStartEventData, userId)

  /**
   * Maps to HomescreenOpenedEventData, and its arguments are positional. Swapping two of the Long
   * counts would compile but record the wrong numbers.
   */
  override fun createHomescreenLoadedEvent(
    userId: String,
    language: String,
    connectionType: ConnectionType,
    didEnterBackgroundWhileLoading: Boolean,
    numWorkspacesAccessible: Long,
    numBasesAccessible: Long,
    numInterfacesAccessible: Long
  ): AndroidEvent =
    createEvent(
      eventData = EventData.HomescreenOpenedEventData(
        language,
        connectionType,
        didEnterBackgroundWhileLoading,
        numWorkspacesAccessible,
        numBasesAccessible,
        numInterfacesAccessible,
      ),
      userId = userId,
    )

  /**
   * Like the open start, it carries no payload beyond the user ID.
   */
  override fun createHomescreenReloadStartEvent(userId: String) =
    createEvent(EventData.HomescreenReloadStartEventData, userId)

  /**
   * Uses the same argument order as the loaded event but targets HomescreenReloadedEventData.
   */
  override fun createHomescreenReloadedEvent(
    userId: String,
    language: String,
    connectionType: ConnectionType,
    didEnterBackgroundWhileLoading: Boolean,
    numWorkspacesAccessible: Long,
    numBasesAccessible: Long,
    numInterfacesAccessible: Long
  ): AndroidEvent =
    createEvent(
      eventData = EventData.HomescreenReloadedEventData(
        language,
        connectionType,
        didEnterBackgroundWhileLoading,
        numWorkspacesAccessible,
        numBasesAccessible,
        numInterfacesAccessible,
      ),
      userId = userId,
    )
}
