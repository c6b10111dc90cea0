/*
 * Builds a typed navigation-argument object from either a SavedStateHandle or a NavBackStackEntry
 * by matching the requested Class against eight argument classes and calling the matching
 * destination's argsFrom. The reified extensions capture T's class and pass it to the non-reified
 * dispatchers. A class outside the mapping fails through error with an IllegalStateException. The
 * two dispatchers hold the same mapping, so each new destination has to be added to both.
 */
package com.telsavik.airtable.interfaces

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfacesSharingScreenNavArgs
import com.telsavik.airtable.interfaces.destinations.CalendarDayViewModalDestination
import com.telsavik.airtable.interfaces.destinations.DrillDownPageElementScreenDestination
import com.telsavik.airtable.interfaces.destinations.EditRichTextScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfaceRowActivityScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesNavigationScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.interfaces.destinations.RowPreviewListScreenDestination
import com.telsavik.airtable.interfaces.feat.richtext.editor.StartEditRichTextOnWebViewSessionConfig
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayViewModalNavArgs
import com.telsavik.airtable.interfaces.screens.drilldown.DrillDownPageElementNavArgs
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.interfaces.screens.pagebundle.InterfaceNavigationScreenNavArgs
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.interfaces.screens.rowpreviewlist.RowPreviewListScreenNavArgs

/**
 * The reified T lets a caller write handle.navArgs<InterfacesPageScreenNavArgs>() without passing
 * a Class, since T::class.java becomes the lookup key.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * Works like the SavedStateHandle extension but forwards to the NavBackStackEntry dispatcher.
 */
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

fun <T : Any> navArgs(
    argsClass: Class<T>,
    argsContainer: SavedStateHandle,
): T {
    // Branches compare Class objects by equality, so only an exact listed class matches. A
    // subclass, or an interface one of these classes implements, falls through to the error
    // branch.
    return when (argsClass) {
        CalendarDayViewModalNavArgs::class.java -> CalendarDayViewModalDestination.argsFrom(argsContainer)
        InterfacesSharingScreenNavArgs::class.java -> InterfacesSharingScreenDestination.argsFrom(argsContainer)
        RowPreviewListScreenNavArgs::class.java -> RowPreviewListScreenDestination.argsFrom(argsContainer)
        // The rich-text editor's arguments use a session config class rather than a NavArgs-named
        // class, but they are looked up the same way.
        StartEditRichTextOnWebViewSessionConfig::class.java -> EditRichTextScreenDestination.argsFrom(argsContainer)
        InterfaceRowActivityNavArgs::class.java -> InterfaceRowActivityScreenDestination.argsFrom(argsContainer)
        DrillDownPageElementNavArgs::class.java -> DrillDownPageElementScreenDestination.argsFrom(argsContainer)
        InterfaceNavigationScreenNavArgs::class.java -> InterfacesNavigationScreenDestination.argsFrom(argsContainer)
        InterfacesPageScreenNavArgs::class.java -> InterfacesPageScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}

fun <T : Any> navArgs(
    argsClass: Class<T>,
    argsContainer: NavBackStackEntry,
): T {
    // Mirrors the SavedStateHandle dispatcher branch for branch. A class added to only one mapping
    // would resolve from one container type and hit the error from the other.
    return when (argsClass) {
        CalendarDayViewModalNavArgs::class.java -> CalendarDayViewModalDestination.argsFrom(argsContainer)
        InterfacesSharingScreenNavArgs::class.java -> InterfacesSharingScreenDestination.argsFrom(argsContainer)
        RowPreviewListScreenNavArgs::class.java -> RowPreviewListScreenDestination.argsFrom(argsContainer)
        StartEditRichTextOnWebViewSessionConfig::class.java -> EditRichTextScreenDestination.argsFrom(argsContainer)
        InterfaceRowActivityNavArgs::class.java -> InterfaceRowActivityScreenDestination.argsFrom(argsContainer)
        DrillDownPageElementNavArgs::class.java -> DrillDownPageElementScreenDestination.argsFrom(argsContainer)
        InterfaceNavigationScreenNavArgs::class.java -> InterfacesNavigationScreenDestination.argsFrom(argsContainer)
        InterfacesPageScreenNavArgs::class.java -> InterfacesPageScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}
