/*
 * Contract for keeping collapsed row identifiers outside composition: one call hands out state,
 * the other stores a set.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

interface CollapseKeySaverDelegate {
    fun saveCollapseKeys(collapsedRowIdentifiers: Set<String>)

    @Composable
    fun collapsedRowIdentifiers(): MutableState<Set<String>>
}
