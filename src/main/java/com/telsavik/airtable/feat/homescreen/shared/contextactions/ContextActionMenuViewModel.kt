/*
 * Builds the context-action menu state for one home-screen item. A Composable listener writes the
 * item key into targetStream, and the main menu streams that item's actions. The click handlers
 * open a submenu that replaces the main menu until it is dismissed. Action handling is delegated
 * to the injected plugin.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ContextActionMenuState.MainMenu
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class ContextActionMenuViewModel @Inject constructor(
    private val streamContextActions: StreamContextActionsUseCase,
    private val handleContextActionsPlugin: HandleContextActionsPlugin,
): ViewModel(), HandleContextActionsDelegate by handleContextActionsPlugin {

    /**
     * Starts as null until a key is set, and a null target makes the main menu emit null.
     */
    private val targetStream = MutableStateFlow<HomescreenItemKey?>(value = null)

    internal fun setTarget(newTarget: HomescreenItemKey?) {
        targetStream.value = newTarget
    }

    /**
     * transformLatest cancels the previous target's action stream whenever a new target arrives,
     * so an old item's actions stop feeding the menu.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val mainMenuStateStream =
        targetStream.transformLatest { target ->
            emitAll(streamContextActionsForTarget(target))
        }

    private fun streamContextActionsForTarget(target: HomescreenItemKey?): Flow<ContextActionMenuState?> {
        if (target == null) {
            return flowOf(value = null)

        }
        // Each action list emitted for the target is wrapped in a new MainMenu, so every change to
        // the list rebuilds the main menu.
        return streamContextActions(target).map(::MainMenu)
    }

    private val submenuStateStream = MutableStateFlow<ContextActionMenuState?>(value = null)

    // An open submenu takes precedence over the main menu.
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<ContextActionMenuState?> = submenuStateStream.transformLatest { submenuState ->
        emitAll(submenuState?.let(::flowOf) ?: mainMenuStateStream)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )


    /**
     * Opening a submenu replaces any submenu that is already open; the main menu comes back only
     * through onSubmenuDismissed.
     */
    fun onDeleteAppClicked(applicationId: ApplicationId, applicationName: String) {
        submenuStateStream.value = ContextActionMenuState.DeleteAppConfirmation(applicationId, applicationName)
    }

    fun onMoveAppToWorkspaceClicked(applicationId: ApplicationId) {
        submenuStateStream.value = ContextActionMenuState.MoveAppToWorkspaceOptions(applicationId)
    }

    fun onDuplicateAppClicked(applicationId: ApplicationId) {
        submenuStateStream.value = ContextActionMenuState.DuplicateAppOptions(applicationId)
    }

    /**
     * Setting this to null makes state switch back to mainMenuStateStream, which collects the
     * current target's actions again.
     */
    fun onSubmenuDismissed() {
        submenuStateStream.value = null
    }
}

/**
 * Keeps the target of this [ContextActionMenuViewModel] in sync with the given
 * [com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey].
 */
@Composable
fun ContextActionMenuViewModel.ConfigurationListener(key: HomescreenItemKey) {
    // The effect is keyed on key, so setTarget runs again only when the key changes, not on every
    // recomposition.
    LaunchedEffect(key) {
        setTarget(key)
    }
}
