/*
 * Describes a mobile-only beacon event recording that an interface page element was shown and
 * whether it was available.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InterfacePageElementShownBeaconEventProperties(
    val pageElementId: LayoutNodeId.PageElementId,
    @SerialName("elementType")
    val pageElementType: String,
    val isAvailable: Boolean,
): MobileOnlyBeaconEventProperties()
