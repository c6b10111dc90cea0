/*
 * Binds the @IsDebug flag to the constant false for components that install this module.
 */
package com.telsavik.airtable.dependencytools.components

import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import dagger.Module
import dagger.Provides

@Module
class ReleaseCommonAirtableModule {
    @IsDebug
    @Provides
    fun provideIsDebug(): Boolean = false
}
