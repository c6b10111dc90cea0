/*
 * Backs the edit-metadata screen for the active application: it merges the repository's active
 * application stream, the favorite stream and two local error flags into one
 * EditApplicationMetadataUiState for the screen to collect. User edits of the name and description
 * come back through the edit handlers, which check permission and whether the text changed before
 * writing through ApplicationRepository. The favorite button toggles through HomescreenRepository.
 */
package com.telsavik.airtable.activity.metadata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.R
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditApplicationMetadataViewModel @Inject constructor(
    private val homescreenRepository: HomescreenRepository,
    private val applicationRepository: ApplicationRepository,
    private val permissionsManager: PermissionsManager,
) : ViewModel() {

    /**
     * Re-evaluated on every read: looks up the current user's level for the active application id
     * and asks whether it allows CREATE.
     */
    private val hasApplicationCreatePermission
        get() = permissionsManager
            .getApplicationPermissionLevelForCurrentUser(applicationRepository.getActiveApplicationId().stringValue)
            .can(PermissionLevel.CREATE)

    // Set when the user enters a blank application name.
    private val nameError = MutableStateFlow(false)
    /**
     * Pairs the active application's name, or "" when there is none, with the local nameError
     * flag.
     */
    private val applicationNameUiState = combine(
        applicationRepository.streamActiveApplication(),
        nameError,
    ) { application, nameError ->
        ApplicationNameUiState(
            applicationName = application?.name ?: "",
            showNameError = nameError,
        )
    }

    /**
     * Feeds showServerError in the starred state; onErrorMessageShown resets it to false.
     */
    private val serverErrorMutableFlow = MutableStateFlow(false)
    /**
     * applicationItemKey is read once here, at construction, so this stream follows the
     * application active at that moment.
     */
    private val starredUiState = homescreenRepository.streamIsFavorite(applicationItemKey).combine(
        flow = serverErrorMutableFlow
    ) { isStarred, hasServerError ->
        if (isStarred == true) {
            StarredUiState(
                favoriteStringId = R.string.homescreen_bottom_sheet_remove_favorite,
                favoriteIconRes = R.drawable.ic_star_filled,
                isFavorite = true,
                favoriteIconContentDescriptionStringRes = R.string.application_settings_starred_content_description,
                applyFavoriteColorFilter = true,
                showServerError = hasServerError,
            )
        } else {
            StarredUiState(
                favoriteStringId = R.string.homescreen_bottom_sheet_add_favorite,
                favoriteIconRes = R.drawable.ic_star,
                isFavorite = false,
                favoriteIconContentDescriptionStringRes = R.string.application_settings_not_starred_content_description,
                applyFavoriteColorFilter = false,
                showServerError = hasServerError,
            )
        }
    }

    /**
     * combine emits only after all three sources have emitted once; until then collectors see the
     * default state with empty strings. WhileSubscribed with no timeout stops the upstream flows
     * as soon as the last collector leaves.
     */
    val uiState: StateFlow<EditApplicationMetadataUiState> =
        combine(
            applicationNameUiState,
            starredUiState,
            applicationRepository.streamActiveApplication(),
        ) { applicationNameUiState, starredUiState, application ->
            EditApplicationMetadataUiState(
                applicationNameUiState = applicationNameUiState,
                applicationDescription = application?.description ?: "",
                starredUiState = starredUiState,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            EditApplicationMetadataUiState()
        )

    /**
     * A getter, so each read builds a fresh key from whichever application is active at that time.
     */
    private val applicationItemKey
        get() = HomescreenItemKey.ApplicationItemKey(
            applicationId = applicationRepository.getActiveApplicationId(),
        )

    /**
     * Update the application name from the user providing [newName].
     */
    fun onApplicationNameEdited(newName: String) {
        // Bail if the newName is unchanged or we don't have permission
        if (!hasApplicationCreatePermission || applicationRepository.activeApplication?.name == newName) {
            // An unchanged name, or no permission, also clears any earlier blank-name error. For
            // example, retyping the saved name "Sales" hides the error.
            nameError.value = false
            return
        }

        // Show error and bail if the newName is blank/empty
        if (newName.trim().isEmpty()) {
            nameError.value = true
            return
        }

        // All is well
        applicationRepository.updateApplicationNameFromUser(applicationRepository.getActiveApplicationId(), newName)
        nameError.value = false
    }

    /**
     * Update the application description from the user providing [newDescription].
     */
    fun onApplicationDescriptionEdited(newDescription: String) {
        // Bail if the newDescription is unchanged or we don't have permission
        if (!hasApplicationCreatePermission || applicationRepository.activeApplication?.description == newDescription) {
            // Unlike the name, a blank description is accepted and saved.
            return
        }

        // All is well
        applicationRepository.updateApplicationDescriptionFromUser(applicationRepository.getActiveApplicationId(), newDescription)
    }

    /**
     * The caller passes the current starred state, and this call sends the opposite request for
     * the active application's key.
     */
    fun onFavoriteClicked(isCurrentlyStarred: Boolean) {
        if (isCurrentlyStarred) {
            homescreenRepository.removeFavoriteItemFromUser(applicationItemKey)
        } else {
            homescreenRepository.addFavoriteItemFromUser(applicationItemKey)
        }
    }
    /**
     * Call once the error has been displayed so the message does not show again.
     */
    fun onErrorMessageShown() {
        serverErrorMutableFlow.update { false }
    }
}
