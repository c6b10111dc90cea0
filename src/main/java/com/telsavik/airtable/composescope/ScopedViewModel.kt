/*
 * Inline and reified, so viewModel and hiltViewModel get the concrete VM class, which they use as
 * the store key and as the type to build. Both branches look in the current owner's store first,
 * so repeated calls under the same owner return the instance made first.
 */
package com.telsavik.airtable.composescope

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * A Hilt view model in the current [LocalViewModelStoreOwner][androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner].
 * Inside a keyed view model scope the store has no factory of its own, so the parent's default
 * factory and creation extras from [LocalDefaultViewModelFactoryProvider] build it; elsewhere
 * hiltViewModel resolves it from the nearest owner.
 */
@Composable
inline fun <reified VM : ViewModel> scopedViewModel(): VM {
    // Read on every composition, so the branch follows whichever provider encloses the call.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    return if (defaultViewModelFactoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
}
