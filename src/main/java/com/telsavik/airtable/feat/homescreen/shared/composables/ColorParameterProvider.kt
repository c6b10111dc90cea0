/*
 * Supplies a fixed sequence of colour definitions to Compose previews, so a preview that takes an
 * ApplicationColorDefinition parameter is drawn once for each value. Three built-in
 * ApplicationColor entries are mixed with five EnterpriseColor values, which the private helper
 * builds from hex strings.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

internal class ColorParameterProvider : PreviewParameterProvider<ApplicationColorDefinition> {

    /**
     * The isDark flag is set by hand for each string rather than worked out from it. Here the
     * first three enterprise entries are light and the last two are dark.
     */
    override val values: Sequence<ApplicationColorDefinition> = sequenceOf(
        ApplicationColor.BLUE,
        ApplicationColor.BLUE_LIGHT,
        ApplicationColor.BLUE_DUSTY,
        enterpriseColor(color = "#FFFFFFFF", isDark = false),
        enterpriseColor(color = "#FFFFFF00", isDark = false),
        enterpriseColor(color = "#FFFF0000", isDark = false),
        enterpriseColor(color = "#FF000033", isDark = true),
        enterpriseColor(color = "#FF000000", isDark = true),
    )

    /**
     * Only the colour value is set, and both IDs are empty, so these values suit previews alone.
     */
    private fun enterpriseColor(color: String, isDark: Boolean): EnterpriseColor {
        // Only value and isDark change between entries; isDarkOverride and name stay null for
        // every entry.
        return EnterpriseColor(
            id = EnterpriseColorId.Empty,
            enterpriseAccountId = EnterpriseAccountId.Empty,
            isDark = isDark,
            isDarkOverride = null,
            name = null,
            value = color,
        )
    }
}
