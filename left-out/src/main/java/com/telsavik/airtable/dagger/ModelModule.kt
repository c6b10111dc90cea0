/*
 * Exposes the session manager's getTableComponentById as a (String) -> TableComponent function for
 * looking up tables by id.
 */
package com.telsavik.airtable.dagger

import dagger.Module
import dagger.Provides

@Module
object ModelModule {
    @Provides
    fun provideTableComponentByIdFunction(sessionComponent: SessionDependencies):
            Function1<String, TableComponent> =
        sessionComponent.sessionManager()::getTableComponentById
}
