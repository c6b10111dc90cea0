/*
 * Supplies sample application colors to Compose previews: three built-in purple shades and one
 * enterprise color given by a hex value.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

internal class AppColorParams: PreviewParameterProvider<ApplicationColorDefinition> {
    /**
     * A new sequence is built on each read. The enterprise entry sets isDark to false with no
     * override and uses a light hex value, so previews also cover a custom light color.
     */
    override val values: Sequence<ApplicationColorDefinition>
        get() = sequenceOf(
            ApplicationColor.PURPLE,
            ApplicationColor.PURPLE_DUSTY,
            ApplicationColor.PURPLE_LIGHT,
            EnterpriseColor(id = EnterpriseColorId(""),
                enterpriseAccountId = EnterpriseAccountId(""),
                isDark = false,
                isDarkOverride = null,
                name = "very light green",
                value = "#E5EEDC")
        )
}
