/*
 * Maps a navigation-argument class to its parser, reading from either a SavedStateHandle or a
 * NavBackStackEntry. The reified extensions pass T's class to the matching function, and only
 * InterfacesErrorDialogDestination.NavArgs is recognized.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.InterfacesErrorDialogDestination

// Helper for getting nav args in screens and viewmodels

inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

inline fun <reified T : Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
  if (argsClass == InterfacesErrorDialogDestination.NavArgs::class.java) {
    return InterfacesErrorDialogDestination.argsFrom(argsContainer) as T
  }

  // Any other class fails here with IllegalStateException naming it; the error call after it only
  // satisfies the return type.
  check(false) {
    "Class $argsClass is not a navigation arguments class!"
  }

  error("Never reached")
}


fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
  if (argsClass == InterfacesErrorDialogDestination.NavArgs::class.java) {
    return InterfacesErrorDialogDestination.argsFrom(argsContainer) as T
  }

  check(false) {
    "Class $argsClass is not a navigation arguments class!"
  }

  error("Never reached")
}
