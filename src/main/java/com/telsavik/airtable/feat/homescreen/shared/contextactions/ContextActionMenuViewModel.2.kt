package com.telsavik.airtable.feat.homescreen.shared.contextactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

/**
 * Keeps the target of this [ContextActionMenuViewModel] in sync with the given
 * [com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey].
 */
@Composable
fun ContextActionMenuViewModel.ConfigurationListener(key: HomescreenItemKey) {
    // Keyed on key, so setTarget runs once per distinct key and again only when the key changes,
    // not on every recomposition.
    LaunchedEffect(key) {
        setTarget(key)
    }
}
