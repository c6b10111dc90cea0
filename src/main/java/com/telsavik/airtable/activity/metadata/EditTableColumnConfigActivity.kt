/*
 * Shows the active table's columns in a reorderable list and lets the user add a new column.
 * onCreate sets up the toolbar and the RecyclerView, then subscribes to column events through Rx
 * and to permission, deletion and column-order streams through collectWhileStarted. The drag
 * handles in the adapter start drags on the shared ItemTouchHelper. Adding a column goes through
 * ModelSyncApi, stores the decoded column in the column and view repositories, and then opens
 * EditSingleColumnActivity. The screen closes itself when the application or table is deleted, or
 * when the user's permission drops below CREATE.
 */
package com.telsavik.airtable.activity.metadata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.activeApplicationId
import com.telsavik.airtable.activity.base.activeTableId
import com.telsavik.airtable.activity.base.activeView
import com.telsavik.airtable.activity.base.activeViewId
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.component.adapter.ColumnConfigListAdapter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityEditTableColumnConfigBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.activitydelegates.SubstantialUndoableActionActivityPlugin
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.events.HasSpecificColumnId
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class EditTableColumnConfigActivity :
	Hilt_EditTableColumnConfigActivity(),
	SubstantialUndoableActionActivityPlugin {
	private val viewBinding by lazy(NONE) { ActivityEditTableColumnConfigBinding.inflate(layoutInflater) }

	private val disposable = CompositeDisposable()
	@Inject
	lateinit var exceptionLogger: ExceptionLogger

	@Inject
	lateinit var applicationRepository: ApplicationRepository
	@Inject
	lateinit var tableRepository: TableRepository
	@Inject
	lateinit var columnRepository: ColumnRepository
	@Inject
	lateinit var viewRepository: ViewRepository
	@Inject override lateinit var substantialUndoableActionRepository: SubstantialUndoableActionRepository

	@Inject
	lateinit var tableEventsObservable: Observable<TableEvent>
	@Inject
	lateinit var tableViewEventsObservable: Observable<TableViewEvent>
	@MainThreadScheduler
	@Inject
	lateinit var mainThreadScheduler: Scheduler

	/**
	 * The drag lambda refers to itemTouchHelper, which is declared further down. This works
	 * because the lambda only runs when a drag starts, and by then construction has finished.
	 */
	private val columnsAdapter: ColumnConfigListAdapter =
		ColumnConfigListAdapter(this) { drag -> itemTouchHelper.startDrag(drag) }
	private val columnsLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

	private val touchHelperCallback = ReorderOnlyItemTouchHelperCallback(columnsAdapter)
	/**
	 * The same helper is attached to columnsList in onCreate, and it is also the one the adapter's
	 * drag handles drive.
	 */
	private val itemTouchHelper = ItemTouchHelper(touchHelperCallback)

	@Inject
	lateinit var json: Json

	init {
		// Runs in the constructor, before onCreate.
		attachToLifecycle()
	}

    override val activity: AirtableBaseActivity
        get() = this

    override val snackbarContainer: View
        get() = viewBinding.editTableColumnConfigContainer

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// If finishing was already requested by the time super.onCreate returns, no views or
		// subscriptions are set up.
		if (isFinishing) {
			return
		}
		val binding = viewBinding
		with(binding) {
			setContentView(root)

			setSupportActionBar(toolbar)
			title = resources.getString(R.string.edit_column_config_title)
			supportActionBar?.run {
				setHomeAsUpIndicator(R.drawable.ic_arrow_left)
				setDisplayHomeAsUpEnabled(true)
				setHomeButtonEnabled(true)
				setDisplayShowHomeEnabled(true)
			}

			setStatusBarColor(ContextCompat.getColor(this@EditTableColumnConfigActivity, R.color.column_config_status_bar))
			columnsList.run {
				setHasFixedSize(true)
				layoutManager = columnsLayoutManager
				adapter = columnsAdapter
			}
			itemTouchHelper.attachToRecyclerView(columnsList)

			addNewColumnButton.run {
				setOnClickListener { handleAddNewColumn() }
			}

			// The subscription is held in disposable and cleared in onDestroy. Events are moved to
			// the main thread because they update the adapter.
			disposable.add(
				tableEventsObservable
					.observeOn(mainThreadScheduler)
					.filter { tableEvent ->
						tableEvent.isValidForTableId(activeTableId) &&
							(tableEvent is TableEvent.ColumnNameChanged || tableEvent is TableEvent.ColumnConfigChanged)
					}
					.subscribe(
						{ tableEvent -> handleTableEvent(tableEvent) },
						{ throwable -> exceptionLogger.reportFatalException(throwable) },
					)
			)

			// Each emitted level is checked in onApplicationUserPermissionsChanged.
			permissionsManager.streamApplicationPermissionLevelForCurrentUser(
				applicationId = activeApplicationId.assertModelIdType(),
			).collectWhileStarted { applicationUserPermissionLevel: PermissionLevel ->
				onApplicationUserPermissionsChanged(applicationUserPermissionLevel)
			}

			applicationRepository.streamDeletedApplication(applicationRepository.getActiveApplicationId()).collectWhileStarted {
				finish()
			}

			// The list shows the view's fields: a field comes back to the table and to the view in two
			// steps (an undo), and each change of either reloads the adapter's ordering.
			columnRepository.streamColumnsWithHiddenLast(
				applicationId = activeApplicationId.assertModelIdType(),
				tableId = activeTableId.assertModelIdType(),
				viewId = null,
			).collectWhileStarted {
				// The emitted columns are ignored. The adapter reloads its ordering itself from
				// the application id.
				columnsAdapter.refreshColumnOrder(activeApplicationId)
			}

			tableRepository.streamDeletedTable(
				applicationId = activeApplicationId.assertModelIdType(),
				tableId = activeTableId.assertModelIdType()
			).collectWhileStarted {
				finish()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// clear() disposes the table-event subscription made in onCreate.
		disposable.clear()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// The toolbar's up arrow behaves like the back button.
			android.R.id.home -> {
				onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	private fun handleAddNewColumn() {
		val applicationId = activeApplicationId.assertModelIdType<ApplicationId>()
		val tableId = activeTableId.assertModelIdType<TableId>()
		// When the callback gets a null payload, nothing is added and no screen opens.
		ModelSyncApi.addNewColumn(applicationId = applicationId, tableId = tableId, afterOverallColumnIndex = -1) { payload ->

			if (payload != null) {
				// The decoded column's applicationId is replaced with the id this call was made
				// with.
				val column = (json.decodeFromString<Column>(payload)).copy(
					applicationId = applicationId
				)
				// The column is stored in the table first and then added to the active view as
				// visible. The view lookup below can therefore find it.
				columnRepository.addTableColumn(
					applicationId = applicationId,
					tableId = this.activeTableId.assertModelIdType(),
					column = column,
				)
				viewRepository.addViewColumn(
					viewId = this.activeViewId,
					columnId = column.id,
					isVisible = true
				)

				// If there is no active view or the column has no visible position, this gives -1
				// and no scroll happens. If it gives 3, the list scrolls so row 3 is on screen.
				val position = activeView?.getVisiblePositionOfColumn(column.id) ?: UNKNOWN_POSITION
				if (position >= 0) {
					columnsLayoutManager.scrollToPosition(position)
				}

				EditSingleColumnActivity.start(this, column, isPrimaryColumn = false)
			}
		}
	}

	private fun handleTableEvent(tableEvent: TableEvent) {
		// This cast throws for any event without a column id, so it relies on the filter in
		// onCreate.
		val changedColumnId = (tableEvent as HasSpecificColumnId).columnId
		columnsAdapter.onColumnUpdated(changedColumnId)
	}

	private fun onApplicationUserPermissionsChanged(permissionLevel: PermissionLevel) {
		// Any level for which can(CREATE) is false closes the screen, including a level emitted
		// right after subscribing.
		if (!permissionLevel.can(PermissionLevel.CREATE)) {
			finish()
		}
	}

	companion object {
		/**
		 * Negative, so the position >= 0 check in handleAddNewColumn skips scrolling.
		 */
		const val UNKNOWN_POSITION = -1

		/**
		 * The intent carries no extras. The screen reads the application, table and view from the
		 * active* properties instead.
		 */
		fun start(caller: Context) {
			val intent = Intent(caller, EditTableColumnConfigActivity::class.java)
			caller.startActivity(intent)
		}
	}
}
