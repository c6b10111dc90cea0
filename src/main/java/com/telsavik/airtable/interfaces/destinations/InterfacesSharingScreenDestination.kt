/*
 * Builds and reads the navigation route for the sharing bottom sheet, which carries one mandatory
 * application id. invoke turns the id into a Direction by serializing it with applicationIdNavType
 * into the single path segment after the base route. The navigation library matches that segment
 * against route and parses it back through the same nav type, declared in arguments. argsFrom
 * rebuilds the arguments from a Bundle or a SavedStateHandle and throws when the id is absent.
 * Content shows the sheet and passes it only the nav controller.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfacesSharingScreen
import com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfacesSharingScreenNavArgs
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Destination of [InterfacesSharingScreen], shown as a bottom sheet over the current screen.
 */
object InterfacesSharingScreenDestination : AppTypedDestination<InterfacesSharingScreenNavArgs> {

    override val baseRoute: String = "interfaces_sharing_screen"

    /**
     * The {applicationId} placeholder must match the argument name and the key read in both
     * argsFrom overloads; if only one of them is renamed, the argument is never found and argsFrom
     * throws.
     */
    override val route: String = "$baseRoute/{applicationId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                type = applicationIdNavType
            },
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: InterfacesSharingScreenNavArgs): Direction = invoke(navArgs.applicationId)

    operator fun invoke(
        applicationId: ApplicationId,
    ): Direction = Direction("$baseRoute/${applicationIdNavType.serializeValue(applicationId)}")

    @Composable
    override fun DestinationScope<InterfacesSharingScreenNavArgs>.Content() {
        InterfacesSharingScreen(navController = navController)
    }

    override fun argsFrom(bundle: Bundle?): InterfacesSharingScreenNavArgs = InterfacesSharingScreenNavArgs(
        applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
            ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesSharingScreenNavArgs = InterfacesSharingScreenNavArgs(
        applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
            ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
    )
}
