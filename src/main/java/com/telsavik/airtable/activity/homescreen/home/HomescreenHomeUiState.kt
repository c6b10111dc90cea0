/*
 * Holds the user fields and two feature-flag values that the home screen renders.
 */
package com.telsavik.airtable.activity.homescreen.home

data class HomescreenHomeUiState(
    val userId: String,
    val firstName: String,
    val profilePicUrl: String?,
    val isHomeAppTileConsolidationEnabled: Boolean,
    val isHomeAppTileConsolidationStarredScreenEnabled: Boolean,
)
