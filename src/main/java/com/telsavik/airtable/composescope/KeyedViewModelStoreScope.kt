package com.telsavik.airtable.composescope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Similar to [com.telsavik.airtable.composescope.ViewModelScopeOwner.KeyedViewModelScope] but you won't be able to
 * bypass throwing away state after configuration change. This is a useful fallback when you aren't able to get the
 * reference to a ViewModelScopeOwner.
 */
@Composable
fun KeyedViewModelStoreScope(
    key: String,
    content: @Composable () -> Unit
) {
    // Read before any new owner is provided, so the factory source is the caller's owner, not the
    // keyed store created below.
    val previousLocalViewModelStoreOwner = LocalViewModelStoreOwner.current
    // The [HasDefaultViewModelProviderFactory] is only provided if the parent owner is one,
    // but the content itself isn't conditional.
    if (previousLocalViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        CompositionLocalProvider(LocalDefaultViewModelFactoryProvider provides previousLocalViewModelStoreOwner) {
            InternalKeyedViewModelStoreScope(key, content)
        }
    } else {
        InternalKeyedViewModelStoreScope(key, content)
    }
}

@Composable
private fun InternalKeyedViewModelStoreScope(
    key: String,
    content: @Composable () -> Unit
) {
    // The store is cleared once this owner leaves the composition or the key changes.
    val viewModelStoreOwner = remember(key) {
        // Owns its store outright, so nothing outside this composable can keep the store alive; a
        // configuration change recreates it empty.
        object : ViewModelStoreOwner, RememberObserver {
            override val viewModelStore: ViewModelStore = ViewModelStore()

            /**
             * Called when the remembered value never made it into a committed composition, so the
             * fresh store is still cleared.
             */
            override fun onAbandoned() {
                this.viewModelStore.clear()
            }

            /**
             * Fires on leaving composition and on a key change, since remember(key) forgets the
             * old owner then.
             */
            override fun onForgotten() {
                this.viewModelStore.clear()
            }

            override fun onRemembered() {}
        }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        content()
    }
}
