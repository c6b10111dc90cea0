/*
 * Holds what a favorite toggle shows: its label, icon, whether to tint the icon, its content
 * description, the starred flag and a server error flag. The defaults describe an unstarred item
 * with no error.
 */
package com.telsavik.airtable.activity.metadata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsavik.airtable.R

data class StarredUiState(
  @StringRes
  val favoriteStringId: Int = R.string.homescreen_bottom_sheet_add_favorite,
  @DrawableRes
  val favoriteIconRes: Int = R.drawable.ic_star,
  val applyFavoriteColorFilter: Boolean = false,
  @StringRes
  val favoriteIconContentDescriptionStringRes: Int = R.string.application_settings_not_starred_content_description,
  val isFavorite: Boolean = false,
  val showServerError: Boolean = false,
)
