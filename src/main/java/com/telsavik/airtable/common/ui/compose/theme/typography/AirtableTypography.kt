/*
 * Bundles the header, body text and label style sets into one value, each defaulting to its own
 * no-argument construction.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

data class AirtableTypography(
    val header: AirtableTypographyHeaderTextStyles = AirtableTypographyHeaderTextStyles(),
    val text: AirtableTypographyTextStyles = AirtableTypographyTextStyles(),
    val label: AirtableTypographyLabelStyles = AirtableTypographyLabelStyles(),
)
