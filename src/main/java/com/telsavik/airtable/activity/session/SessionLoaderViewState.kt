/*
 * Screen states: still loading, finish without navigating, or replace the back stack with a key.
 */
package com.telsavik.airtable.activity.session

import com.telsavik.airtable.navigation.core.IntentKey

sealed interface SessionLoaderViewState {
  data object Loading : SessionLoaderViewState
  data object JustFinish : SessionLoaderViewState
  data class ReplaceBackStack(val intentKey: IntentKey) : SessionLoaderViewState
}
