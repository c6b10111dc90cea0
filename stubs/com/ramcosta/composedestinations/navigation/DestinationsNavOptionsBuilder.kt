// Stand-in for DestinationsNavOptionsBuilder of compose-destinations 1.11, which no registry serves (1.10.2 is used).
// Wraps the Jetpack NavOptionsBuilder as 1.11 does, with the members the code calls, and the navigate overload taking it.
package com.ramcosta.composedestinations.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

class DestinationsNavOptionsBuilder(private val jetpackBuilder: NavOptionsBuilder) {

    var launchSingleTop: Boolean
        get() = jetpackBuilder.launchSingleTop
        set(value) {
            jetpackBuilder.launchSingleTop = value
        }

    fun popUpTo(route: Route, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        jetpackBuilder.popUpTo(route.route, popUpToBuilder)
    }
}

/**
 * Always passes onlyIfResumed as false, which compose-destinations 1.11 takes as a parameter.
 */
fun DestinationsNavigator.navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) {
    navigate(direction, false) { DestinationsNavOptionsBuilder(this).builder() }
}
