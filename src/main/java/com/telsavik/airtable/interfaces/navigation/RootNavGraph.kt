/*
 * Declares the root navigation graph for the Compose Destinations library, which opens on
 * AppNavGraph and nests it with InterfacecomponentsNavGraph.
 */
package com.telsavik.airtable.interfaces.navigation

import com.telsavik.airtable.interfaces.AppNavGraph
import com.telsavik.airtable.interfaces.lib.compose.ui.InterfacecomponentsNavGraph
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object RootNavGraph : NavGraphSpec {
    override val route: String = "root"
    override val startRoute: Route = AppNavGraph
    /**
     * A getter, so a new list is built on each access.
     */
    override val nestedNavGraphs: List<NavGraphSpec>
        get() = listOf(
            AppNavGraph,
            InterfacecomponentsNavGraph,
        )
    /**
     * Empty because this graph has no destinations of its own, only the nested graphs.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>>
        get() = emptyMap()
}
