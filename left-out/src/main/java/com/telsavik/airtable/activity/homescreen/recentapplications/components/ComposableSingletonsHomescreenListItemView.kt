/*
 * Holds one fixed composable lambda that draws HomescreenListItemView with sample data: an
 * umbrella icon using the default palette and a green fallback color, a title and a "last opened"
 * line.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.model.lib.api.ApplicationColor

internal object ComposableSingletonsHomescreenListItemView {
  @JvmField
  val lambda414746037: @Composable () -> Unit = @Composable {
    // Item is enabled, has no disabledInformation and a click handler that does nothing.
    HomescreenListItemView(
      iconInfo = HomescreenListItem.IconInfo(
        iconName = "umbrella",
        iconLabel = "Homescreen Item",
        useDefaultAirtableColorPalette = true,
        defaultColor = ApplicationColor.GREEN_DUSTY,
      ),
      model = "Homescreen Item",
      additionalInfo = "Last opened 2 days ago",
      onClick = { },
      isEnabled = true,
      disabledInformation = null,
      modifier = Modifier,
    )
  }
}
