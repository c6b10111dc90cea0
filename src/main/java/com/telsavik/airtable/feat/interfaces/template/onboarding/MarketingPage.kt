/*
 * Holds the resource IDs for one marketing page's image, title and description.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

internal data class MarketingPage(
    val imageAssetRes: Int,
    val titleRes: Int,
    val descriptionRes: Int
)
