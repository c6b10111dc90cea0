/*
 * Shows the collaborator bottom sheet with shared-entry mode on, fed by a remembered generated
 * list and two pieces of remembered state: the chosen collaborators and the search text. The
 * sheet's search, add and remove callbacks write back to that state, which changes the keys of the
 * derived list and rebuilds it on the next recomposition.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

@Composable
internal fun CollaboratorBottomSheetContentLambda1() {
    val allCollaborators = remember { generateFakeCollaborators() }
    val selectedCollaborators = remember { mutableStateOf<List<AppBlanketCollaboratorInfo>>(emptyList()) }
    val searchFilter = remember { mutableStateOf("") }
    // Selected collaborators first, then the unselected ones whose name matches the search text.
    val filteredCollaborators = remember(allCollaborators, selectedCollaborators.value, searchFilter.value) {
       // Selected rows are paired with true and skip the search filter, so a chosen collaborator
       // stays listed even when its name doesn't match; unselected rows are excluded by id.
       selectedCollaborators.value.map { it to true} +
               allCollaborators.filter { collaborator ->
                   selectedCollaborators.value.none { it.id == collaborator.id }
               }.map { it to false}.filter {
                  // Matching is a case-insensitive substring test, so an empty search keeps every
                  // unselected row.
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
        isSharedEntryMode = true,
    )
}
