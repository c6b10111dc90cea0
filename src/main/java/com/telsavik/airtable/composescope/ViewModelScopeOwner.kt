/*
 * Gives composables their own view-model stores, held in an LRU cache keyed by string inside a
 * ViewModelScopeOwner. KeyedViewModelScope fetches or creates the store for a key and provides it
 * as LocalViewModelStoreOwner to its content. When the parent owner has a default factory, that
 * parent is passed along as well. A store is cleared when the cache drops it or when clear empties
 * the cache, which the remembered owner does on leaving the composition. The lazy-list helpers
 * wrap each item in a scope keyed by the item's own key, so an item's view models follow it.
 */
package com.telsavik.airtable.composescope

import androidx.collection.LruCache
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

const val DefaultViewModelScopeOwnerLruMaxSize: Int = 1024

/**
 * Keeps an LRU cache of [ViewModelStore]s by key, so that composables can use
 * view-model instances separate from the outer screen's, scoped to a key.
 * Evicted stores are cleared.
 */
class ViewModelScopeOwner(
    lruMaxSize: Int
) {
    /**
     * sizeOf is not overridden, so maxSize counts entries: with maxSize 2, asking for a, b, then c
     * evicts a and clears its store.
     */
    private val viewModelStoreByKey = object : LruCache<String, ViewModelStore>(
        maxSize = lruMaxSize
    ) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: ViewModelStore,
            newValue: ViewModelStore?
        ) {
            // Runs on eviction, explicit removal, replacement and evictAll, so every store leaving
            // the cache has its view models cleared.
            oldValue.clear()
        }

        // Because create always returns a store, a cache get never yields null and the error
        // branch in KeyedViewModelScope is not reached.
        override fun create(key: String): ViewModelStore {
            return ViewModelStore()
        }
    }

    internal fun clear() {
        viewModelStoreByKey.evictAll()
    }

    @Composable
    fun KeyedViewModelScope(
        key: String,
        content: @Composable () -> Unit
    ) {
        val parentViewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed remember looks the store up once per key, and the cache get also marks that key as
        // most recently used.
        val store = remember(key) {
            viewModelStoreByKey[key] ?: error("LRU cache get should never return null as we override create.")
        }
        // Keeping one wrapper per store gives content a stable owner identity across
        // recompositions.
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

@Composable
@Deprecated("Prefer using ParentViewModel instead to scope VMs to the backstack.")
fun rememberViewModelScopeOwner(
    maxSize: Int = DefaultViewModelScopeOwnerLruMaxSize,
): ViewModelScopeOwner {
    // maxSize is read only on the first composition, and later values are ignored.
    val viewModelScopeOwner = remember { ViewModelScopeOwner(lruMaxSize = maxSize) }
    // Clears the owner's scopes once it leaves the composition.
    remember {
        object : RememberObserver {
            override fun onRemembered() = Unit
            override fun onAbandoned() { viewModelScopeOwner.clear() }
            override fun onForgotten() { viewModelScopeOwner.clear() }
        }
    }
    return viewModelScopeOwner
}

fun <T> LazyListScope.keyedViewModelScopeItem(
    viewModelScopeOwner: ViewModelScopeOwner,
    item: T,
    getKey: (T) -> String,
    contentType: (T) -> Any? = { null },
    content: @Composable LazyItemScope.(T) -> Unit,
) {
    // Computed once so the lazy item key and the scope key are the same string.
    val itemKey = getKey(item)
    item(key = itemKey, contentType = contentType) {
        viewModelScopeOwner.KeyedViewModelScope(key = itemKey) {
            content(item)
        }
    }
}

fun <T> LazyListScope.keyedViewModelScopeItems(
    viewModelScopeOwner: ViewModelScopeOwner,
    items: List<T>,
    key: (T) -> String,
    contentType: (T) -> Any? = { null },
    content: @Composable LazyItemScope.(T) -> Unit,
) = items(
    count = items.size,
    key = { index -> key(items[index]) },
    contentType = { index -> contentType(items[index]) },
) { index ->
    val item = items[index]
    // key must return the same string here as for the lazy key, or an item's view models would not
    // follow it.
    viewModelScopeOwner.KeyedViewModelScope(key = key(item)) {
        content(item)
    }
}
