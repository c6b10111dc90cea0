package com.telsavik.airtable.composescope

import androidx.collection.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Keeps an LRU cache of [ViewModelStore]s by key, so that composables can use
 * view-model instances separate from the outer screen's, scoped to a key.
 * Evicted stores are cleared.
 */
class ViewModelScopeOwner(
    lruMaxSize: Int
) {
    private val viewModelStoreByKey = object : LruCache<String, ViewModelStore>(
        maxSize = lruMaxSize
    ) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: ViewModelStore,
            newValue: ViewModelStore?
        ) {
            // Runs for evictions, explicit removals and evictAll, so any store leaving the cache
            // gets cleared.
            oldValue.clear()
        }

        // Overriding create makes get never return null: a missing key yields a new store, which
        // is then cached.
        override fun create(key: String): ViewModelStore {
            return ViewModelStore()
        }
    }

    internal fun clear() {
        // Each removed entry goes through entryRemoved, which clears its store.
        viewModelStoreByKey.evictAll()
    }

    @Composable
    fun KeyedViewModelScope(
        key: String,
        content: @Composable () -> Unit
    ) {
        val parentViewModelStoreOwner = LocalViewModelStoreOwner.current
        val store = remember(key) {
            // Remembered per key so recomposition does not touch the LRU order; an evicted store
            // stays referenced here although already cleared.
            viewModelStoreByKey[key] ?: error("LRU cache get should never return null as we override create.")
        }
        // Keyed on store so a new key produces a new owner instead of pointing the old owner at
        // another store.
        val viewModelStoreOwner = remember(store) {
            object : ViewModelStoreOwner {
                override val viewModelStore: ViewModelStore = store
            }
        }
        // The [HasDefaultViewModelProviderFactory] is only provided if the parent owner is one,
        // but the content itself isn't conditional.
        if (parentViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            CompositionLocalProvider(
                LocalDefaultViewModelFactoryProvider provides parentViewModelStoreOwner,
                LocalViewModelStoreOwner provides viewModelStoreOwner
            ) {
                content()
            }
        } else {
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                content()
            }
        }

    }
}
