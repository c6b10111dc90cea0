/*
 * Keeps collapsed row identifiers in a plain field so they outlast the composable that edits them:
 * each new composition gets state seeded from the field, and leaving composition writes the
 * current set back.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class DefaultCollapseKeySaverPlugin: CollapseKeySaverDelegate {
    private var keys: Set<String> = emptySet()
    override fun saveCollapseKeys(collapsedRowIdentifiers: Set<String>) {
        keys = collapsedRowIdentifiers
    }

    @Composable
    override fun collapsedRowIdentifiers(): MutableState<Set<String>> {
        // remember keeps the seed from the first composition, so later saves do not reset state
        // that is already on screen.
        val state = remember { mutableStateOf(keys) }
        DisposableEffect(Unit) {
            onDispose { saveCollapseKeys(state.value) }
        }
        return state
    }
}
