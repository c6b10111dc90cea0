/*
 * Maps the root route to the loading screen and shows that screen as this destination's content.
 */
package com.telsavik.airtable.interfaces.destinations

import androidx.compose.runtime.Composable
import com.telsavik.airtable.interfaces.screens.InterfaceLoadingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit

object InterfaceLoadingScreenDestination : AppDirectionDestination {

    override val baseRoute = "/"

    override val route = baseRoute

    /**
     * The object itself serves as the Direction, since no arguments are needed.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        InterfaceLoadingScreen()
    }
}
