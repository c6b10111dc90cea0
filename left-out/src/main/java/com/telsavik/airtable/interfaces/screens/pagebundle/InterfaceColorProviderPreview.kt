/*
 * Previews the navigation top app bar in edit mode for an interface named "My Interface", with an
 * enterprise color supplied around it so the bar is drawn with the pink highlight "#F3BFDC".
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

@FormaPreviews
@Composable
private fun InterfaceColorProviderPreview() {
    // Only composables inside the trailing lambda read this EnterpriseColor from
    // LocalApplicationColorDefinition.
    CompositionLocalProvider(
        LocalApplicationColorDefinition provides EnterpriseColor(
            id = EnterpriseColorId(""),
            accountId = EnterpriseAccountId(""),
            name = "pink",
            highlightColor = "#F3BFDC",
            enterpriseControls = null,
            isDefaultSwatchColor = false,
            isEnabled = false,
        ),
    ) {
        // Both button callbacks are filled by previewDummy().
        NavigationScreenTopAppBar(
            interfaceName = "My Interface",
            isEditModeEnabled = true,
            onLeftActionButtonPressed = previewDummy(),
            onEditModeEnableButtonPressed = previewDummy(),
        )
    }
}
