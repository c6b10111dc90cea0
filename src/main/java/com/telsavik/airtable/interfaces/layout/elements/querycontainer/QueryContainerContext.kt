package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.runtime.compositionLocalOf

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceSearchCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.NoOpInterfaceSearchCallbacks
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

/**
 * Map of [com.telsavik.airtable.model.lib.interfaces.PageLayout.queryContainerSources]
 */
val LocalQueryContainerSources = compositionLocalOf { mapOf<PageElementOutputId, QueryContainerSources>() }

/**
 * Empty by default, so a lookup outside any provider finds no sources instead of failing.
 */
val LocalQueryContainerByLevel = compositionLocalOf { mapOf<Level, QueryContainerSources>() }

/**
 * Whether or not each query container should show a search bar. Default
 * is not to show.
 */
val LocalSearchOpened = compositionLocalOf { false }

/**
 * Callbacks for handling interface search events
 */
val LocalInterfaceSearchCallbacks = compositionLocalOf<InterfaceSearchCallbacks> {
	// Without a provider, search events go to a no-op implementation and are ignored rather than
	// raising an error.
	NoOpInterfaceSearchCallbacks
}
