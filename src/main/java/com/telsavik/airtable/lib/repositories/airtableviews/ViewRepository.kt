package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepositoryPlugin
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import dagger.Reusable
import javax.inject.Inject

/**
 * Repository for views, delegating to the view plugins.
 */
@Reusable
class ViewRepository @Inject constructor(
	tableRepository: TableRepository,
	localViewRepositoryPlugin: LocalViewRepositoryPlugin,
	applicationRepository: ApplicationRepository,
	updateViewFromUserPlugin: UpdateViewFromUserPlugin,
	tableViewsPlugin: TableViewsPlugin,
) : GetTableViewDelegate by GetTableViewPlugin(
		tableRepository,
		localViewRepositoryPlugin,
		applicationRepository,
	),
	LocalViewRepository by localViewRepositoryPlugin,
	TableViewsDelegate by tableViewsPlugin,
	UpdateViewFromUserDelegate by updateViewFromUserPlugin
