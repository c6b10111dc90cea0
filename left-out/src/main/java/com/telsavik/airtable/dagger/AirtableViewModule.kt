/*
 * Builds the mutator for the view bound into AirtableViewComponent.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.AirtableViewMutator
import dagger.Module
import dagger.Provides

@Module()
class AirtableViewModule {
    /**
     * Scoped, so every request within one view component shares a single mutator.
     */
    @AirtableViewSingleton
    @Provides
    fun provideAirtableViewMutator(
        airtableView: AirtableView
    ): AirtableViewMutator = AirtableViewMutator(airtableView)
}
