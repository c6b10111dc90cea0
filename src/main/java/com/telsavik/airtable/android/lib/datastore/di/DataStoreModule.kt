package com.telsavik.airtable.android.lib.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The one user preferences store of the process; the delegate keeps a single instance per file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

@Module
object DataStoreModule {
    /**
     * Every caller shares the one store that is tied to the application context, so no caller
     * opens a second store on the same file.
     */
    @Provides
    fun provideUserPreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> = appContext.dataStore
}
