/*
 * Holds whether logout has finished; false until the view model sets it.
 */
package com.telsavik.airtable.activity.logout

data class LogoutUiState(
    val isLogoutFinished: Boolean = false,
)
