/*
 * Holds home screen state; errorMessage defaults to null, meaning no error.
 */
package com.telsavik.airtable.activity.homescreen

data class HomeUiState(
    val errorMessage: HomeErrorMessage? = null,
)
