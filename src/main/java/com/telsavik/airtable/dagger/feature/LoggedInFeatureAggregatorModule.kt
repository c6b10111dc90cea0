/*
 * Dagger module that only pulls FilterModule's presenter bindings into any including component.
 */
package com.telsavik.airtable.dagger.feature

import com.telsavik.airtable.dagger.feature.filter.FilterModule
import dagger.Module

@Module(
	includes = [
		FilterModule::class,
	]
)
interface LoggedInFeatureAggregatorModule
