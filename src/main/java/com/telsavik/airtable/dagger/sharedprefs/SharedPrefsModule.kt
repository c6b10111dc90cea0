/*
 * Adds three preference keys to a multibound Set<SharedPrefsKey.Data> and provides one
 * SharedPrefsStorage wrapping the injected SharedPreferences.
 */
package com.telsavik.airtable.dagger.sharedprefs

import android.content.SharedPreferences
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsStorage
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
object SharedPrefsModule {
    @Provides
    @IntoSet
    fun providesTransactionNumberPrefData(): SharedPrefsKey.Data =
        SharedPrefsKey.KeyTransactionNumber

    @Provides
    @IntoSet
    fun providesSessionCookiesPrefData(): SharedPrefsKey.Data =
        SharedPrefsKey.KeySessionCookies

    @Provides
    @IntoSet
    fun providesRecentlyOpenedBasesPrefData(): SharedPrefsKey.Data =
        SharedPrefsKey.KeyRecentlyOpenedBases

    @Provides
    @Singleton
    fun provideSharedPrefsStorage(sharedPreferences: SharedPreferences): SharedPrefsStorage {
        return SharedPrefsStorage(sharedPreferences)
    }
}
