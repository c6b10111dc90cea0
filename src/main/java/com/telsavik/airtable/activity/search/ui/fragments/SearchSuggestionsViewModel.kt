/*
 * Joins two feature plugins into one view model through Kotlin interface delegation. The first
 * serves recent search terms backed by SearchTermDao. The second serves recently opened rows built
 * from the session, row, column, application and column-type sources. The constructor parameters
 * are plain parameters, not properties, so they only feed the two delegate objects, which are
 * created once when this view model is constructed.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.repositories.RecentlyOpenedRowsRepository
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class SearchSuggestionsViewModel @Inject constructor(
    searchTermDao: SearchTermDao,
    mobileSessionManager: MobileSessionManager,
    rowUnitRepository: RowUnitRepository,
    recentlyOpenedRowsRepository: RecentlyOpenedRowsRepository,
    rowRepository: RowRepository,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    applicationRepository: ApplicationRepository,
    columnRepository: ColumnRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    RecentSearchTermsPlugin by RecentSearchTermsViewModel(searchTermDao, savedStateHandle),
    RecentlyOpenedRowsPlugin by RecentlyOpenedRowsViewModel(
        mobileSessionManager = mobileSessionManager,
        recentlyOpenedRowsRepository = recentlyOpenedRowsRepository,
        rowRepository = rowRepository,
        columnTypeProviderFactory = columnTypeProviderFactory,
        rowUnitRepository = rowUnitRepository,
        applicationRepository = applicationRepository,
        columnRepository = columnRepository,
        savedStateHandle = savedStateHandle,
    )
