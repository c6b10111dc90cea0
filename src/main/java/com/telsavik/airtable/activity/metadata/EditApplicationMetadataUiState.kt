package com.telsavik.airtable.activity.metadata

/**
 * UI data class representing the complete state of the Edit Application Metadata screen
 */
data class EditApplicationMetadataUiState(
    /**
     * UI state of the application name field.
     */
    val applicationNameUiState: ApplicationNameUiState = ApplicationNameUiState(),
    /**
     * UI state of the application description field.
     */
    val applicationDescription: String = "",
    /**
     * UI state of the starred button and related state.
     */
    val starredUiState: StarredUiState = StarredUiState(),
)
