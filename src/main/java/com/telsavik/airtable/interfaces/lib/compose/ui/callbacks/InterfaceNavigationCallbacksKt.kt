@file:JvmName("InterfaceNavigationCallbacksKt")

package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Provides the [InterfaceNavigationCallbacks] for the current composition; fails if none was provided.
 */
val LocalInterfaceNavigationCallbacks: ProvidableCompositionLocal<InterfaceNavigationCallbacks> =
    compositionLocalOf<InterfaceNavigationCallbacks> { error("No InterfaceNavigationCallbacks provided") }
