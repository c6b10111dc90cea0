package com.telsavik.airtable.composescope

import androidx.lifecycle.ViewModel

/**
 * [ViewModel] that hands out [ViewModelScopeOwner]s by key, using [DEFAULT_VIEW_MODEL_SCOPE_OWNER_KEY] by default,
 * and clears all of them when it is cleared. To keep several separate owners, pass a distinct key, e.g.
 *
 * private val keyedViewModelStoreOwner = getViewModelScopeOwner(format("MY_VIEW_MODEL_STORE_OWNER_KEY_%d", keyToDifferentiateTypes)).
 *
 * The owner can then be brought into a composable scope with [ViewModelScopeOwner.KeyedViewModelScope].
 */
abstract class ParentViewModel : ViewModel() {
    /**
     * Not synchronized; owners are created lazily on first request and live until this view model
     * is cleared.
     */
    private val viewModelScopeOwnerById: MutableMap<String, ViewModelScopeOwner> = mutableMapOf()

    /**
     * lruMaxSize only applies when the key is first seen; later calls with another size return the
     * existing owner unchanged.
     */
    fun getViewModelScopeOwner(
        key: String = DEFAULT_VIEW_MODEL_SCOPE_OWNER_KEY,
        lruMaxSize: Int = 1024
    ): ViewModelScopeOwner = viewModelScopeOwnerById[key] ?:
        ViewModelScopeOwner(lruMaxSize).also { viewModelScopeOwnerById[key] = it }


    override fun onCleared() {
        super.onCleared()
        // Clears every owner's stores so their view models are cleared with this parent, not
        // leaked past it.
        viewModelScopeOwnerById.values.forEach { it.clear() }
    }

    companion object {
        private const val DEFAULT_VIEW_MODEL_SCOPE_OWNER_KEY = "DefaultViewModelScopeOwnerKey"
    }
}
