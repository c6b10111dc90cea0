/*
 * Result of resolving a button's URL: either a usable URL string, an error message to show, or
 * still loading.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage

sealed interface ResolveUrlState {
    data class Valid(val url: String) : ResolveUrlState
    data class Invalid(val errorMessage: ButtonErrorMessage) : ResolveUrlState
    data object Loading : ResolveUrlState
}
