/*
 * Assembles the table repository from plugins through Kotlin interface delegation. Local table
 * access comes from LocalTableRepositoryPlugin, and user-driven updates come from
 * UpdateTableFromUserPlugin. The application-table stream and table-order update plugins are built
 * here over the application repository and that same injected local plugin instance. As a result,
 * they read and write the tables the LocalTableRepository methods use.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepositoryPlugin
import com.telsavik.airtable.model.lib.api.Table
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Streams what an application shows of its tables.
 */
interface StreamApplicationTableDelegate {
	/**
	 * Returns one Flow per application id, so collectors get a fresh list of names every time it
	 * emits, not a single snapshot.
	 */
	fun streamApplicationTableNames(applicationId: ApplicationId): Flow<List<String>>
}

/**
 * Repository for tables, delegating to the table plugins.
 */
@Reusable
class TableRepository @Inject internal constructor(
	applicationRepository: ApplicationRepository,
	localTableRepositoryPlugin: LocalTableRepositoryPlugin,
	updateTableFromUserPlugin: UpdateTableFromUserPlugin,
) : LocalTableRepository by localTableRepositoryPlugin,
	StreamApplicationTableDelegate by StreamApplicationTablePlugin(applicationRepository, localTableRepositoryPlugin),
	UpdateApplicationTableOrderDelegate by UpdateApplicationTableOrderPlugin(applicationRepository, localTableRepositoryPlugin),
	UpdateTableFromUserDelegate by updateTableFromUserPlugin {

	/** For Java callers, which can't pass the id value classes. */
	fun getTable(applicationId: String, tableId: String): Table? = getTable(ApplicationId(applicationId), TableId(tableId))
}
