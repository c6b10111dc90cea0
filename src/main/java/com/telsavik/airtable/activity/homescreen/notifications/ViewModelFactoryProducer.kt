/*
 * Produces a ViewModel factory only when invoked, so the store owner is not pulled from its Lazy
 * until a factory is actually needed.
 */
package com.telsavik.airtable.activity.homescreen.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it provides one, otherwise the fragment's.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ViewModelFactoryProducer(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // The first call forces the Lazy, and later calls reuse the same owner.
    val viewModelStoreOwner = ownerDelegate.value

    val viewModelProviderFactoryProvider =
      if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        val defaultProviderFactory = viewModelStoreOwner.defaultViewModelProviderFactory
        defaultProviderFactory
      } else {
        null
      }
    // An owner without the interface yields null above, which selects the fragment's factory.
    return viewModelProviderFactoryProvider ?: thisViewModels.defaultViewModelProviderFactory
  }
}
