package com.telsavik.airtable.composescope

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * This tiny hack allows us to exploit the default ViewModelProvider.Factory along with a overriding ViewModelStoreOwner.
 */
val LocalDefaultViewModelFactoryProvider: ProvidableCompositionLocal<HasDefaultViewModelProviderFactory?> = compositionLocalOf<HasDefaultViewModelProviderFactory?> {
    // Null means no parent owner supplied a default factory; readers must handle absence rather
    // than assume one.
    null
}
