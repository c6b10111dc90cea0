/*
 * Wraps a string resource id as a UiString, resolved during composition through stringResource
 * against the current resources.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.string

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class ResourceString(
    @StringRes private val stringRes: Int
): UiString {
    @Composable
    override fun getString(): String {
        return stringResource(id = stringRes)
    }
}
