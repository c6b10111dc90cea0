/*
 * Dagger module that hands out EditViewSectionPresenterImpl wherever EditViewSectionPresenter is
 * requested, so Dagger must be able to construct the implementation itself.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.di

import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenter
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenterImpl
import dagger.Binds
import dagger.Module

@Module
interface EditViewSectionModule {

    @Binds
    fun providesEditViewSectionPresenter(editViewSectionPresenter : EditViewSectionPresenterImpl): EditViewSectionPresenter
}
