@file:JvmName("EndUserControlsContextKt")

package com.telsavik.airtable.interfaces.layout

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Defaults to null, so readers must handle the case where no provider sets a context.
 */
val LocalEndUserControlsContext = compositionLocalOf<EndUserControlsContext?> { null }
