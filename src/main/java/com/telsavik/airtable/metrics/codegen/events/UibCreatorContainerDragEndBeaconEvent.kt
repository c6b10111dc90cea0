package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Describes one drag-and-drop inside the creator container, pairing source and destination types
 * with the receiving container's structure.
 */
data class UibCreatorContainerDragEndBeaconEvent(
    /**
     * the draggable type of the source draggable
     */
    val sourceDraggableType: String,
    /**
     * the draggable type of the destination draggable
     */
    val destinationDraggableType: String,
    /**
     * the draggable structure type of the container where the dragged item is dropped
     */
    val containerStructureType: String,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.container.dragEnd"

    /**
     * All three values are plain strings passed through unchecked, so empty strings are sent as
     * they are; the key order follows the constructor.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "sourceDraggableType" to sourceDraggableType,
            "destinationDraggableType" to destinationDraggableType,
            "containerStructureType" to containerStructureType,
        )
    }
}
