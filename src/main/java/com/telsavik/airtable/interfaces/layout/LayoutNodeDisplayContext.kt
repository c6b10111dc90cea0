package com.telsavik.airtable.interfaces.layout

import androidx.compose.runtime.compositionLocalOf

/**
 * Tracks how the [com.telsavik.airtable.model.lib.interfaces.LayoutNode] is being viewed.
 */
sealed interface LayoutNodeDisplayContext {
    data object DefaultDisplayContext : LayoutNodeDisplayContext

    /**
     * Indicates that the element is being viewed inside an element that already vertically scrolls.
     */
    sealed interface EmbeddedInScrollableDisplayContext : LayoutNodeDisplayContext {
        /**
         * The companion object is itself an instance, so callers can supply
         * EmbeddedInScrollableDisplayContext directly as a display context value.
         */
        companion object : EmbeddedInScrollableDisplayContext
    }

    sealed interface OverviewDisplayContext : LayoutNodeDisplayContext {
        object OverviewSidebarDefaultDisplayContent : OverviewDisplayContext
        object OverviewSidebarDisplayContent : OverviewDisplayContext
    }
}

/**
 * Composables with no provider above them see DefaultDisplayContext.
 */
val LocalLayoutNodeDisplayContext = compositionLocalOf<LayoutNodeDisplayContext> {
    LayoutNodeDisplayContext.DefaultDisplayContext
}

/**
 * True for the EmbeddedInScrollableDisplayContext companion object, since it implements the
 * interface, and for any other implementation of it.
 */
fun LayoutNodeDisplayContext.isEmbeddedInScrollableContainer() = this is LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext
