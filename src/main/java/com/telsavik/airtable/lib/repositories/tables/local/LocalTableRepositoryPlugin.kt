/*
 * Assembles the local table repository by delegation. CoreTableRepository members are forwarded as
 * they are, and every other delegate interface is served by its own plugin built over the same
 * core instance. Each plugin is created once per LocalTableRepositoryPlugin, so all of them share
 * one core repository.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import javax.inject.Inject

class LocalTableRepositoryPlugin @Inject constructor(
	coreTableRepository: CoreTableRepository,
) : CoreTableRepository by coreTableRepository,
	LocalTableRepository,
	DeleteTableDelegate by DeleteTablePlugin(coreTableRepository),
	GetTableDelegate by GetTablePlugin(coreTableRepository),
	GetTableFieldDelegate by GetTableFieldPlugin(coreTableRepository),
	StreamTableDelegate by StreamTablePlugin(coreTableRepository),
	StreamTableFieldDelegate by StreamTableFieldPlugin(coreTableRepository),
	TableExternalSyncDelegate by TableExternalSyncPlugin(coreTableRepository),
	TableRowCommentDelegate by TableRowCommentPlugin(coreTableRepository),
	TableViewSectionsDelegate by TableViewSectionsPlugin(coreTableRepository),
	UpdateSingleTableDelegate by UpdateSingleTablePlugin(coreTableRepository),
	UpdateTablesDelegate by UpdateTablesPlugin(coreTableRepository)
