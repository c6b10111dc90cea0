/*
 * Shows the collaborator bottom sheet with the same setup but without passing shared-entry mode. A
 * remembered generated list and remembered state for the chosen collaborators and search text feed
 * a derived list. That list is rebuilt whenever the search, add or remove callbacks change either
 * state.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

@Composable
internal fun CollaboratorBottomSheetContentLambda2() {
    val allCollaborators = remember { generateFakeCollaborators() }
    val selectedCollaborators = remember { mutableStateOf<List<AppBlanketCollaboratorInfo>>(emptyList()) }
    val searchFilter = remember { mutableStateOf("") }
    // Selected collaborators first, then the unselected ones whose name matches the search text.
    val filteredCollaborators = remember(allCollaborators, selectedCollaborators.value, searchFilter.value) {
        // Selected rows are marked true and kept whatever the search text is. Unselected rows are
        // removed by matching id, so none is listed twice.
        selectedCollaborators.value.map { it to true} +
                allCollaborators.filter { collaborator ->
                    selectedCollaborators.value.none { it.id == collaborator.id }
                }.map { it to false}.filter {
                    // For example, searching "an" keeps any unselected name containing "An" or
                    // "an". An empty search keeps them all.
                    it.first.getFullDisplayName("").contains(searchFilter.value, ignoreCase = true)
                }
    }
    CollaboratorBottomSheetContent(
        title = "Collaborators",
        isOwner = true,
        searchText = searchFilter.value,
        collaborators = filteredCollaborators,
        onManageAccessClicked = {},
        onSearchTextValueChange = { searchFilter.value = it },
        onAddCollaborator = { selectedCollaborators.value += it },
        onRemoveCollaborator = { selectedCollaborators.value -= it },
    )
}
