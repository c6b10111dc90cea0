/*
 * Pairs what an icon shows with the color definition used for a homescreen item.
 */
package com.telsavik.airtable.feat.homescreen.shared.models

import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

data class HomescreenItemIcon(
    val content: IconContent,
    val color: ApplicationColorDefinition,
)
