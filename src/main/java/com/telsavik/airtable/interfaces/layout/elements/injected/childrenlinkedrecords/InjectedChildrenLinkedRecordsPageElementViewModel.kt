/*
 * Builds the UI state for a linked-records element injected into a page, showing the children of
 * the row currently selected in the page's root row container. The config selects the page, whose
 * published layout gives the root container and so the current row ID. It also selects the
 * application's rows, from which the nested-children use case picks child row IDs. Those IDs
 * become a row-ID filter joined into the level 1 query of a rebuilt Levels element. The linked
 * column's name gives the title, and the result is exposed as a StateFlow that starts at Loading.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.plus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class InjectedChildrenLinkedRecordsPageElementViewModel @Inject constructor(
  private val columnRepository: ColumnRepository,
  private val rowRepository: RowRepository,
  private val pageRepository: PageRepository,
  private val searchForNestedChildren: SearchForNestedChildrenUseCase,
) : ViewModel() {

  /**
   * Nothing below emits until this subscriber holds a non-null config, because every stream
   * filters out a null config.
   */
  internal val configSubscriber = ViewModelConfigurationSubscriber<InjectedChildrenLinkedRecordsConfig>()
  private val configState = configSubscriber.configStream

  /**
   * flatMapLatest at both levels cancels the previous inner subscription when a new config or page
   * arrives, so child IDs always follow the latest layout; checkNotNull throws if that layout has
   * no root row container.
   */
  private val childrenRowIdsStream =
    configState.filterNotNull().flatMapLatest { config ->
      pageRepository.streamPageById(config.applicationId, config.pageId).flatMapLatest { page ->
        val currentRowContainerId = checkNotNull(page.publishedLayout.configuredOrInjectedRootRowContainer?.output) {
          "Injected linked records must be displayed on a page with a root row container"
        }.id
        // A missing output for the root container leaves currentRowId null, so the map lookup
        // below finds no row.
        val currentRowId = config.rowIdOutputs[currentRowContainerId]?.value
        rowRepository.streamAllRowsById(config.applicationId).map { rows ->
          val row = rows[currentRowId?.let { RowId(it) }]
          // Without a current row the child list is empty, which later yields a state whose levels
          // element is null.
          if (row == null) emptyList() else {
            searchForNestedChildren(row, rows, config.element.childrenLinkedRecordColumnId, config.element.rowIdsInScope)
          }
        }
      }
    }

  /**
   * Emits null for an empty child list, otherwise a filter restricted to exactly those row IDs.
   */
  private val filterForChildrenStream = combine(
    configState.filterNotNull(),
    childrenRowIdsStream,
  ) { config, childrenIds ->
    if (childrenIds.isEmpty()) {
      null
    } else {
      ApiQueryRowIdsFilterSpec(
        rowIds = childrenIds,
      )
    }
  }

  /**
   * A column without a name gives an empty title rather than null.
   */
  private val titleStream =
    configState.filterNotNull().flatMapLatest { config ->
      columnRepository.streamColumnById(
        applicationId = config.applicationId,
        columnId = config.element.childrenLinkedRecordColumnId,
      ).map { column ->
        column.name ?: ""
      }
    }

  /**
   * combine emits only after all four streams have emitted once, so the value stays Loading until
   * then; childrenRowIdsStream is a cold flow collected both here and inside
   * filterForChildrenStream.
   */
  val state: StateFlow<BaseUiState<InjectedChildrenLinkedRecordsPageElementState>> = combine(
    configState.filterNotNull(),
    titleStream,
    childrenRowIdsStream,
    filterForChildrenStream,
  ) { config, title, childrenIds, childrenIdsFilter ->
    if (childrenIds.isEmpty()) {
      InjectedChildrenLinkedRecordsPageElementState(
        title = title,
        levelsPageElement = null,
      ).asLoadedState()
    } else {
      // The level 1 query's existing filters, if any, are joined with an AND spec holding the
      // child filter; an element without a level 1 query throws here.
      val queryWithChildrenRecords = config.element.queryByLevel[Level.LEVEL_1]?.let { level1Query ->
        level1Query.copy(
          filters = (level1Query.filters.valueOrNull() + ApiQueryFiltersSpec(
            ApiConjunction.AND,
            listOfNotNull(childrenIdsFilter),
          )).asApiOptional(),
        )
      } ?: error("Injected linked records must have a query by level for level 1")
      // Copies the element's fields but keeps only the level 1 entry in queryByLevel, so queries
      // for other levels are dropped.
      val elementWithChildrenRecords = PageElement.Levels(
        id = config.element.id,
        queryByLevel = mapOf(Level.LEVEL_1 to queryWithChildrenRecords),
        editability = config.element.editability,
        leafTableId = config.element.leafTableId,
        sourceLevel = config.element.sourceLevel,
        levelsConfig = config.element.levelsConfig,
        expandedRowByTableId = config.element.expandedRowByTableId,
        isReadOnly = config.element.isReadOnly,
      )
      InjectedChildrenLinkedRecordsPageElementState(
        title = title,
        levelsPageElement = elementWithChildrenRecords,
      ).asLoadedState()
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = BaseUiState.Loading,
  )
}
