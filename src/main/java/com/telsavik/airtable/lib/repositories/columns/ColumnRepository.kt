/*
 * Exposes column operations through Kotlin interface delegation: LocalColumnRepository calls go
 * straight to the injected plugin, while TableColumnDelegate calls go to a TableColumnPlugin built
 * from the table and view repositories and that same local plugin.
 */
package com.telsavik.airtable.lib.repositories.columns

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.columns.local.LocalColumnRepository
import com.telsavik.airtable.lib.repositories.columns.local.LocalColumnRepositoryPlugin
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ColumnRepository @Inject constructor(
	tableRepository: TableRepository,
	viewRepository: ViewRepository,
	localColumnRepositoryPlugin: LocalColumnRepositoryPlugin,
) : LocalColumnRepository by localColumnRepositoryPlugin,
	TableColumnDelegate by TableColumnPlugin(tableRepository, viewRepository, localColumnRepositoryPlugin)
