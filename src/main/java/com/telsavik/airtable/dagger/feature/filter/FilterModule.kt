/*
 * Dagger module that binds the three view-filter presenter interfaces to their Impl classes, so
 * each filter screen injects only the interface. The abstract @Binds methods need no module
 * instance.
 */
package com.telsavik.airtable.dagger.feature.filter

import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionPresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit.FilterEditConditionGroupPresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit.FilterEditConditionGroupPresenterImpl

import dagger.Binds
import dagger.Module

@Module
interface FilterModule {

	@Binds
	fun provideFilterEditConditionGroupPresenter(filterEditConditionGroupPresenter: FilterEditConditionGroupPresenterImpl): FilterEditConditionGroupPresenter

	@Binds
	fun provideFilterEditConditionPresenter(filterEditConditionPresenter: FilterEditConditionPresenterImpl): FilterEditConditionPresenter

	@Binds
	fun provideFilterPresenter(filterPresenter: ViewConfigFilterPresenterImpl): ViewConfigFilterPresenter
}
