/*
 * Composition local for the current navigation back stack entry; it reads as null unless a
 * provider sets one.
 */
package com.telsavik.airtable.composescope

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavBackStackEntry

val LocalNavBackStackEntry: ProvidableCompositionLocal<NavBackStackEntry?> = compositionLocalOf { null }
