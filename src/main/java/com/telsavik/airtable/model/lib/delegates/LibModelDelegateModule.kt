/*
 * Dagger module that supplies ForeignKeyJsonConversionPlugin wherever
 * ForeignKeyJsonConversionDelegate is injected.
 */
package com.telsavik.airtable.model.lib.delegates

import dagger.Binds
import dagger.Module

@Module
interface LibModelDelegateModule {
    @Binds
    fun ForeignKeyJsonConversionPlugin.bindForeignKeyJsonConversionDelegate(): ForeignKeyJsonConversionDelegate
}
