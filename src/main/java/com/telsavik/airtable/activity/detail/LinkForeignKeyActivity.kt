/*
 * Lets the user pick a record from a foreign table to link into a cell, or create a new foreign
 * record, in a paged, searchable list. Each search resets `requestObject` to offset 0 and disposes
 * any in-flight request. Results arrive through `ForeignKeyAdapter.onForeignTableRowsReceived`,
 * which replaces or appends rows, rebuilds `columns` and advances the offset for the next page.
 * Scrolling to the last card requests that page. Permission and row-unit streams keep the "create
 * new" card's visibility and text current. Picking a card either returns a `ForeignRecord` result
 * or writes the link through a cell-value callback, then finishes.
 */
package com.telsavik.airtable.activity.detail

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.view.LinkedRecordCard
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.databinding.ActivityLinkForeignKeyBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ForeignKeyRowsRequestObject
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class LinkForeignKeyActivity: Hilt_LinkForeignKeyActivity() {

	private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityLinkForeignKeyBinding.inflate(layoutInflater)
	}

	// The intent key this activity was started with; it is required.
	private val activitiesExtras: IntentKey.LinkForeignKey by lazy(LazyThreadSafetyMode.NONE) {
		// API 33 and later use the typed overload; older versions use the deprecated untyped one.
		val extra = if (Build.VERSION.SDK_INT >= 33) {
			intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.LinkForeignKey::class.java)
		} else {
			@Suppress("DEPRECATION")
			intent.getParcelableExtra<IntentKey.LinkForeignKey>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
		}
		// A missing extra throws IllegalArgumentException on first access, so any member that
		// reads the extras fails the same way.
		requireNotNull(extra) {
			"extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start " +
				javaClass.name + "."
		}
	}

	/**
	 * Holds the parameters of the next page to load; null means no further page, and
	 * `sendSearchQuery()` then does nothing.
	 */
	private var requestObject: ForeignKeyRowsRequestObject? = null
	private val compositeDisposable = CompositeDisposable()
	/**
	 * A reference that is not yet disposed marks a request in flight and blocks new page loads.
	 */
	private var searchDisposable: Disposable? = null

	@Inject
	@MainThreadScheduler
	lateinit var mainThreadScheduler: Scheduler
	@Inject
	lateinit var foreignTableRowsRepository: ForeignTableRowsRepository
	@Inject
	lateinit var rowRepository: RowRepository
	@Inject
	lateinit var columnRepository: ColumnRepository
	@Inject
	lateinit var tableRepository: TableRepository
	@Inject
	lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory
	@Inject
	lateinit var exceptionLogger: ExceptionLogger
	@Inject
	lateinit var rowUnitRepository: RowUnitRepository
	@Inject
	lateinit var tableDataManager: TableDataManager

	/**
	 * Rebuilt from every response; the first entry is treated as the primary column when binding
	 * cards and when checking whether it is formulaic.
	 */
	private var columns: MutableList<Column> = mutableListOf()
	/**
	 * Keyed by table id string; a table with no entry falls back to RowUnit.RECORD.
	 */
	private var tableIdToRowUnit: Map<String, RowUnit> = mapOf()

	/**
	 * Empty selects the "create empty record" text; otherwise it is the current search term and
	 * becomes the new record's display name.
	 */
	private var newRecordName = ""

	private var cardsAdapter = ForeignKeyAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The base activity may already have called finish() during setup. In that case the view, the
		// extras and any requests are skipped entirely.
		if (isFinishing) {
			return
		}
		setContentView(viewBinding.root)

		val applicationId = activitiesExtras.applicationId
		val foreignTableId = activitiesExtras.foreignTableId
		val rowId = activitiesExtras.rowId
		val columnId = activitiesExtras.columnId

		requestObject = ForeignKeyRowsRequestObject(
			offset = 0,
			applicationId = applicationId,
			tableId = foreignTableId,
			columnId = columnId,
			rowId = rowId,
		)

		setupToolbar(viewBinding.toolbar, "")
		newRecordName = ""

		// When empty-record creation is not allowed the card stays hidden, since
		// `checkPermissions` also requires this flag to show it.
		if (activitiesExtras.allowEmptyRecordCreation) {
			viewBinding.createNewRecordCardview.root.setOnClickListener {
				ModelSyncApi.createNewForeignRecord(
					applicationId = activitiesExtras.applicationId,
					tableId = activitiesExtras.tableId,
					rowId = activitiesExtras.rowId,
					columnId = activitiesExtras.columnId,
					foreignRowDisplayName = newRecordName,
				)
				// The activity closes right after the create request, without waiting for it to
				// finish.
				finish()
			}
		} else {
			viewBinding.createNewRecordCardview.root.visibility = View.GONE
		}

		val cardsLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		viewBinding.run {
			cardsRecyclerview.layoutManager = cardsLayoutManager
			cardsRecyclerview.adapter = cardsAdapter
			cardsRecyclerview.addOnScrollListener(
				object : RecyclerView.OnScrollListener() {
					// Load the next page once the last item is fully visible
					override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
						val lastVisibleItemPosition = cardsLayoutManager.findLastCompletelyVisibleItemPosition()
						// Example: with 50 cards, reaching position 49 requests the next page.
						// Repeated scroll events are ignored while a request is in flight or after
						// the last page.
						if (lastVisibleItemPosition == cardsLayoutManager.itemCount - 1) {
							sendSearchQuery()
						}
					}
				},
			)
		}

		// The first page loads with an empty search term at offset 0.
		sendSearchQuery("", 0)

		// Both the create-card text and the bound cards read `tableIdToRowUnit`, so each new map
		// refreshes both.
		rowUnitRepository.streamTableIdToRowUnit(activitiesExtras.applicationId).collectWhileStarted { tableIdToRowUnit ->
			this.tableIdToRowUnit = tableIdToRowUnit
			updateNewRecordText()
			cardsAdapter.notifyDataSetChanged()
		}

		// Each emission triggers `checkPermissions`, which reads the current level itself rather
		// than using the emitted value.
		permissionsManager.streamApplicationPermissionLevelForCurrentUser(activitiesExtras.applicationId).collectWhileStarted {
			checkPermissions()
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Search intents from the searchable configuration restart the list at offset 0; a missing
		// query becomes an empty search.
		if (Intent.ACTION_SEARCH == intent.action) {
			val query = intent.getStringExtra(SearchManager.QUERY)
			sendSearchQuery(query ?: "", 0)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposes every subscription still in the composite, including an in-flight search.
		compositeDisposable.clear()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_link_foreign_key, menu)
		title = title

		val manager = this.getSystemService(Context.SEARCH_SERVICE) as SearchManager
		val searchMenuItem = menu.findItem(R.id.search)
		(searchMenuItem.actionView as SearchView).run {
			setSearchableInfo(manager.getSearchableInfo(componentName))
			setOnQueryTextListener(
				object : SearchView.OnQueryTextListener {
					override fun onQueryTextSubmit(query: String): Boolean {
						// Submitting does nothing extra, because every text change has already run
						// the search.
						return true
					}

					override fun onQueryTextChange(newText: String): Boolean {
						sendSearchQuery(newText, 0)
						return true
					}
				}
			)
			// Shows the search field expanded instead of as an icon.
			isIconified = false // default to open search
		}
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				@Suppress("DEPRECATION")
				onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	/**
	 * Starts a fresh search at the given offset; callers pass 0.
	 */
	private fun sendSearchQuery(
		searchTerm: String,
		offset: Int,
	) {
		// A formulaic primary column never lets the search term name a new record. Otherwise the
		// user needs update rights on the foreign table's primary column, and a missing table or
		// application also yields false.
		val userCouldCreateNewRecord = if (columns.isNotEmpty() && columns.first().isFormulaic) {
			false
		} else {
			val table = tableRepository.getTable(activitiesExtras.applicationId, activitiesExtras.foreignTableId)
			val application = applicationRepository.getApplication(activitiesExtras.applicationId.stringValue)
			if (table == null || application == null) {
				false
			} else {
				tableDataManager.canCurrentUserUpdateCellsInColumn(
					table = table,
					columnId = table.primaryColumnId.orEmpty(),
					isViewFilterTokenEditor = false,
				)
			}
		}

		newRecordName = if (userCouldCreateNewRecord) searchTerm else ""
		updateNewRecordText()

		requestObject = ForeignKeyRowsRequestObject(
			searchString = searchTerm,
			offset = offset,
			applicationId = activitiesExtras.applicationId,
			tableId = activitiesExtras.foreignTableId,
			columnId = activitiesExtras.columnId,
			rowId = activitiesExtras.rowId,
		)
		// Removing from a CompositeDisposable also disposes the old request. That stops stale
		// results and clears the in-flight guard so the new search can start.
		searchDisposable?.let { compositeDisposable.remove(it) }
		sendSearchQuery()
	}

	/**
	 * Loads the page described by `requestObject` and feeds the result to the adapter.
	 */
	internal fun sendSearchQuery() {
		val request = requestObject ?: return
		if (searchDisposable?.isDisposed == false) return
		// With ignored row ids, the search endpoint is called with explicit parameters; otherwise
		// the whole request object is passed.
		val modelForeignTableRowsSingle = if (activitiesExtras.rowIdsToIgnore.isNotEmpty()) {
			foreignTableRowsRepository.searchForeignTableRows(
				applicationId = request.applicationId,
				rowId = request.rowId,
				columnId = request.columnId,
				foreignTableId = request.tableId,
				searchString = request.searchString,
				rowIdsToIgnore = activitiesExtras.rowIdsToIgnore,
				offset = request.offset,
			)
		} else {
			foreignTableRowsRepository.getForeignTableRow(request)
		}

		// Results are handled on the main thread, because the adapter mutates its list and
		// notifies the RecyclerView. Errors go to the exception logger as fatal.
		searchDisposable = modelForeignTableRowsSingle.observeOn(mainThreadScheduler).subscribe(
			{ cardsAdapter.onForeignTableRowsReceived(it) },
			{ exceptionLogger.reportFatalException(it) },
		).apply {
			compositeDisposable += this
		}
	}

	private fun checkPermissions() {
		val permissions = permissionsManager.getApplicationPermissionLevelForCurrentUser(
			applicationId = activitiesExtras.applicationId.stringValue
		)
		// Without EDIT the activity finishes, but the card visibility below is still computed.
		if (!permissions.can(PermissionLevel.EDIT)) {
			finish()
		}

		val table = tableRepository.getTable(activitiesExtras.applicationId, activitiesExtras.foreignTableId)
		val tableAllowsRowCreation = table?.let {
			permissionsManager.doesTableLockAllowCreatingRows(
				applicationId = activitiesExtras.applicationId.stringValue,
				lock = it.lock,
			)
		} ?: false

		val externallySynced = table?.isExternallySynced ?: false

		// The create card is shown only when the table lock allows new rows, the extras allow
		// empty creation and the table is not externally synced. A missing table hides it.
		viewBinding.createNewRecordCardview.root.isVisible =
			(tableAllowsRowCreation && activitiesExtras.allowEmptyRecordCreation && !externallySynced)
	}

	private fun updateNewRecordText() {
		// Example: a search for "Acme" with creation allowed produces the
		// CREATE_NEW_FOREIGN_KEY_TEXT string with "Acme"; an empty name uses the empty-record
		// string.
		val tableRowUnit = tableIdToRowUnit[activitiesExtras.foreignTableId.stringValue] ?: RowUnit.RECORD
		viewBinding.createNewRecordCardview.linkNewForeignRecordTextview.text = if (newRecordName.isEmpty()) {
			getRowUnitString(RowUnitStringsResource.CREATE_NEW_EMPTY_FOREIGN_KEY_TEXT, tableRowUnit)
		} else {
			getRowUnitString(RowUnitStringsResource.CREATE_NEW_FOREIGN_KEY_TEXT, tableRowUnit, newRecordName)
		}
	}

	inner class ForeignKeyAdapter : RecyclerView.Adapter<ForeignKeyAdapter.ViewHolder>() {

		inner class ViewHolder(
			var linkedRecordCard: LinkedRecordCard,
		) : RecyclerView.ViewHolder(linkedRecordCard)

		private val items = mutableListOf<Row>()

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			return ViewHolder(
				LinkedRecordCard(parent.context).apply {
					layoutParams = ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,
					)
				},
			)
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			// Guards against positions past the current list, and `getOrNull` below may still
			// yield a null row; clicking such a card links with an empty row id.
			if (position >= itemCount) return

			val row = items.getOrNull(position)
			holder.linkedRecordCard.bind(
				tableId = activitiesExtras.tableId.stringValue,
				foreignTableId = activitiesExtras.foreignTableId.stringValue,
				row = row,
				columns = columns,
				primaryColumnId = columns.getOrNull(0)?.id ?: "",
				appBlanket = applicationRepository.activeAppBlanket,
				tableIdToRowUnit = tableIdToRowUnit,
			)
			holder.linkedRecordCard.setIsDeletable(false)
			// Read after `bind`, so it is the name the card displays, with whitespace collapsed;
			// the click handler reuses this value.
			val name = StringUtils.collapseWhitespace(holder.linkedRecordCard.name)
			holder.linkedRecordCard.setOnClickListener {
				val rowId = row?.id ?: ""
				val cellValueSetCallback =
					if (activitiesExtras.callerExpectsResult) {
						val intent = Intent()
						intent.putExtra(EXTRA_RESULT_FOREIGN_RECORD, ForeignRecord(foreignRowId = rowId, foreignRowDisplayName = name))
						setResult(RESULT_OK, intent)
						null
					} else {
						val columnTypeProvider = columnTypeProviderFactory.provideColumnType(ColumnType.FOREIGN_KEY)
						val column = columnRepository.getColumn(
							applicationId = activitiesExtras.applicationId,
							columnId = activitiesExtras.columnId,
						)
						// Without a current row id there is no callback, so the click just closes
						// the activity.
						activitiesExtras.rowId?.let { currentRowId ->
							columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
								applicationId = activitiesExtras.applicationId,
								tableId = activitiesExtras.tableId,
								rowId = currentRowId,
								columnId = activitiesExtras.columnId,
								opts = column?.typeOptions,
								displayType = column?.displayType,
								useNativeUpdater = false,
							)
						}
					}

				cellValueSetCallback?.onCellValueSet(
					OnCellValueSetCallback.Metadata(
						foreignTableId = activitiesExtras.foreignTableId.stringValue,
						foreignRowId = rowId,
						foreignRecordName = name,
						actionType = OnCellValueSetCallback.CellValueActionType.ADD,
					),
				)
				finish()
			}
		}

		override fun getItemCount() = items.size

		/**
		 * A response with null rowResults changes nothing, including the pending offset.
		 */
		fun onForeignTableRowsReceived(foreignTableRowsResponse: ForeignTableRowsResponse) {
			val rows = foreignTableRowsResponse.rowResults ?: return
			// Offset 0 replaces the list for a new search; a later page is appended.
			if (foreignTableRowsResponse.offset > 0) {
				items.addAll(rows)
			} else {
				items.clear()
				items.addAll(rows)
			}

			// Caches the received rows under the foreign table with a rows-loaded event.
			rowRepository.addOrUpdateRows(
				applicationId = activitiesExtras.applicationId,
				rows = rows,
				updateEvent = TableEvent.TableRowsLoaded(tableId = activitiesExtras.foreignTableId.stringValue),
			)

			columns.clear()
			val columnsById = foreignTableRowsResponse.columnsById ?: emptyMap()
			// Keeps the response's column order, drops hidden columns and any id missing from
			// `columnsById`; a null order leaves no columns.
			columns.addAll(foreignTableRowsResponse.columnOrder
				?.filter { it.visibility }
				?.mapNotNull { columnsById[it.columnId] }
				.orEmpty()
			)

			notifyDataSetChanged()
			// Example: a page at offset 50 with 50 rows and more results makes the next offset
			// 100. Without more results the request becomes null, which stops further loads.
			requestObject = if (foreignTableRowsResponse.hasMoreResults) {
				requestObject?.let {
					it.copy(
						offset = it.offset + rows.size,
					)
				}
			} else {
				null
			}
		}
	}

	companion object : ActivityExtrasIntentKeyCompanion<LinkForeignKeyActivity, IntentKey.LinkForeignKey> {

		/**
		 * Key under which the chosen ForeignRecord is put in the result intent.
		 */
		const val EXTRA_RESULT_FOREIGN_RECORD = "result_foreign_record"
	}
}
