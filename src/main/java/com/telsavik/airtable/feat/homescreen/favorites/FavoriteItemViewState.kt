/*
 * Display data for one favorite entry: its key, where it navigates, and its name, optional prefix,
 * icon and optional entity icon.
 */
package com.telsavik.airtable.feat.homescreen.favorites

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

/**
 * subtitle holds a string resource id and entityIcon a drawable id, not text or images.
 */
data class FavoriteItemViewState(
    val itemKey: HomescreenItemKey,
    val navigationTarget: NavigationTarget,
    val name: String,
    val namePrefix: String?,
    @StringRes val subtitle: Int,
    val icon: HomescreenItemIcon,
    @DrawableRes val entityIcon: Int?,
)
