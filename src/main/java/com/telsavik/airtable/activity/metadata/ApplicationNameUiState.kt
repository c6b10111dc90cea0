package com.telsavik.airtable.activity.metadata

/**
 * UI state for application name field.
 *
 * @property applicationName The current name of the application.
 * @property showNameError Whether to show an error indicating that the name is invalid (e.g. it is empty).
 */
data class ApplicationNameUiState(
    val applicationName: String = "",
    val showNameError: Boolean = false,
)
