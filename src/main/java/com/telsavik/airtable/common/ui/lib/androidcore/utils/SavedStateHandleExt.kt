/*
 * Exposes a saved-state entry as a flow, passing each stored value through the caller's transform.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * transform runs on every emitted value for each collector; initialValue is used only if key has
 * no stored value.
 */
fun <RAW_TYPE, RETURN_TYPE> SavedStateHandle.getTransformedFlow(
  key: String,
  initialValue: RAW_TYPE,
  transform: (RAW_TYPE) -> RETURN_TYPE
): Flow<RETURN_TYPE> = getStateFlow(key, initialValue).map { transform(it) }
