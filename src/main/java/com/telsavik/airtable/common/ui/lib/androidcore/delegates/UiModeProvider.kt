/*
 * Reads and writes the app's night-mode setting through the user shared preferences repository,
 * always under PreferenceKeys.UI_MODE. getUiMode streams the stored value as a Flow, and setUiMode
 * stores a new one under the same key.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.NightMode

import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@Reusable
class UiModeProvider @Inject constructor(
    val userSharedPreferencesRepository: UserSharedPreferencesRepository,
) {

    /**
     * @return UI mode ([AppCompatDelegate] constant)
     */
    fun getUiMode(): Flow<Int> {
        // Readers get AppCompatDelegate.MODE_NIGHT_NO until some value has been stored under
        // UI_MODE.
        return userSharedPreferencesRepository.streamPreferenceWithDefault(
            key = PreferenceKeys.UI_MODE,
            default = AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    suspend fun setUiMode(
        @NightMode uiMode: Int
    ) = userSharedPreferencesRepository.setValue(PreferenceKeys.UI_MODE, uiMode)
}
