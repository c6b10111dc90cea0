package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties
import kotlinx.serialization.Serializable
import kotlinx.serialization.properties.Properties

/**
 * A subset of Beacon events that are only emitted by mobile clients
 */
@Serializable
sealed class MobileOnlyBeaconEventProperties : BeaconEventProperties {
    /**
     * No canonical event name applies to these mobile-only events, so every subclass reports null.
     */
    override val canonicalEventName = null

    /**
     * Final so every subclass flattens to the same key set; nested values become dotted keys.
     */
    final override fun toMap(): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val propertiesMap = Properties.encodeToMap(serializer(), this)

        // The sealed serializer adds a class discriminator entry, which is not an event property.
        @Suppress("UNCHECKED_CAST") return propertiesMap.filter { it.key != DefaultJsonClassDiscriminator }
    }

    companion object {
        /**
         * Matches the default sealed discriminator key, so no property may itself be named "type".
         */
        private const val DefaultJsonClassDiscriminator = "type"
    }
}
