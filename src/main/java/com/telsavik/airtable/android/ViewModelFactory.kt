/*
 * Creates a ViewModel by looking up modelClass in the injected map and calling the Provider found
 * there.
 */
package com.telsavik.airtable.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the ViewModels bound into the component's ViewModel map; a class with no map entry is
 * an error.
 */
class ViewModelFactory @Inject constructor(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup is by exact class, so a subclass of a bound ViewModel or an unbound one
        // throws rather than falling back.
        val provider = viewModelProviders[modelClass]
            ?: throw IllegalArgumentException("No ViewModel bound for $modelClass")
        return provider.get() as T
    }
}
