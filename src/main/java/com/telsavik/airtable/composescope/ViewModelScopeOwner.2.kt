package com.telsavik.airtable.composescope

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember

const val DefaultViewModelScopeOwnerLruMaxSize: Int = 1024

@Composable
@Deprecated("Prefer using ParentViewModel instead to scope VMs to the backstack.")
fun rememberViewModelScopeOwner(
    maxSize: Int = DefaultViewModelScopeOwnerLruMaxSize,
): ViewModelScopeOwner {
    // Built once per composition, so a later change to maxSize has no effect on this owner.
    val viewModelScopeOwner = remember { ViewModelScopeOwner(lruMaxSize = maxSize) }
    // Clears the owner's scopes once it leaves the composition.
    remember {
        object : RememberObserver {
            override fun onRemembered() = Unit
            /**
             * Abandoned means the composition that remembered this was never applied, so
             * onForgotten will not follow and the scopes are cleared here instead.
             */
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
    // The key is computed once and shared by the lazy item and its scope.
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
    // This uses the same string as the lazy item key, so each item's view model scope stays with
    // that item when the list reorders, not with its position.
    viewModelScopeOwner.KeyedViewModelScope(key = key(item)) {
        content(item)
    }
}
