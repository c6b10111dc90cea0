/*
 * Holds two fixed composable lambdas, each drawing HomescreenListIcon for a yellow "Book" icon
 * with the default palette turned off. The two differ only in iconName: the first passes null and
 * the second passes "book", so both cases of that field can be shown.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.components

import androidx.compose.runtime.Composable
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.model.lib.api.ApplicationColor

internal object ComposableSingletonsHomescreenListIcon {
  @JvmField
  val lambda584873154: @Composable () -> Unit = @Composable {
    HomescreenListIcon(
      item = HomescreenListItem.IconInfo(
        iconName = null,
        iconLabel = "Book",
        useDefaultAirtableColorPalette = false,
        defaultColor = ApplicationColor.YELLOW,
      ),
    )
  }

  /**
   * Same IconInfo as above, except that a non-null icon name is set.
   */
  @JvmField
  val lambda20384845: @Composable () -> Unit = @Composable {
    HomescreenListIcon(
      item = HomescreenListItem.IconInfo(
        iconName = "book",
        iconLabel = "Book",
        useDefaultAirtableColorPalette = false,
        defaultColor = ApplicationColor.YELLOW,
      ),
    )
  }
}
