/*
 * Holds one field of the active table while it is edited. On create it reloads the field by id and
 * wires the name and description boxes to send their changes after a debounce. It then builds the
 * type's option views through a renderer chosen by the field's type. Type changes from the picker,
 * the time-zone picker or the renderer replace the in-memory column and rebuild the renderer.
 * Nothing about the type is sent until back or up runs saveColumnConfig. Deletion elsewhere, a
 * lost permission or a confirmed delete closes the screen through finish, which skips that save.
 */
package com.telsavik.airtable.activity.metadata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.activeApplicationId
import com.telsavik.airtable.activity.base.activeTableId
import com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity
import com.telsavik.airtable.type.provider.renderer.config.DateColumnConfigRenderer
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider.ColumnConfigRenderer
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.databinding.ActivityEditSingleColumnBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.util.ui.debounceTextChange
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.serialization.json.Json
import provider.base.EditSingleColumnCallbacks

/**
 * Edits one field of the active table: its name, description, type and the type's options, and
 * deletes it. Name and description are saved as they are typed; the type and its options are saved
 * when the screen is left, once the type's renderer reports enough options set.
 */
@AndroidEntryPoint
class EditSingleColumnActivity : Hilt_EditSingleColumnActivity(), EditSingleColumnCallbacks {
	/**
	 * Inflated on first use, from the main thread only, so no locking is needed; the first use is
	 * setContentView in onCreate.
	 */
	private val viewBinding by lazy(NONE) { ActivityEditSingleColumnBinding.inflate(layoutInflater) }

	@Inject
	lateinit var tableEventLogger: TableEventLogger
	@Inject
	lateinit var tableEventsObservable: Observable<TableEvent>
	@Inject
	lateinit var tableViewEventsObservable: Observable<TableViewEvent>
	@Inject
	lateinit var exceptionLogger: ExceptionLogger
	@MainThreadScheduler
	@Inject
	lateinit var mainThreadScheduler: Scheduler
	@Inject
	lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory
	@Inject
	lateinit var tableDataManager: TableDataManager
	@Inject
	lateinit var applicationRepository: ApplicationRepository
	@Inject
	lateinit var tableRepository: TableRepository
	@Inject
	lateinit var columnRepository: ColumnRepository
	@Inject
	lateinit var json: Json

	/**
	 * Working copy of the field. Type and option changes replace it in memory, and the server only
	 * sees them through saveColumnConfig. Its id is what every send uses.
	 */
	private lateinit var column: Column
	/**
	 * Chooses both which type list the picker result indexes into and whether deletion is offered.
	 */
	private var isPrimaryColumn = false
	/**
	 * Stays null when the type's provider returns no renderer, and then saveColumnConfig sends
	 * nothing.
	 */
	private var configRenderer: ColumnConfigRenderer? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injected fields are filled during this call, so the repositories are used only after it.
		super.onCreate(savedInstanceState)
		// If the base class already finished the activity, no views or streams are set up.
		if (isFinishing) {
			return
		}
		isPrimaryColumn = intent.getBooleanExtra(EXTRA_IS_PRIMARY_COLUMN, false)
		// A missing extra becomes an empty string, so the lookup always receives a string; an id
		// that finds nothing ends in finish below.
		val columnId = intent.getStringExtra(EXTRA_COLUMN_ID).orEmpty()
		column = columnRepository.getColumn(
			activeApplicationId.assertModelIdType<ApplicationId>(),
			columnId.assertModelIdType<ColumnId>(),
		) ?: run {
			// The field was deleted before the screen opened.
			finish()
			return
		}

		with(viewBinding) {
			setContentView(root)
			setSupportActionBar(toolbar)
			title = resources.getString(R.string.edit_column_config_title)
			supportActionBar?.run {
				setHomeAsUpIndicator(R.drawable.ic_arrow_left)
				setDisplayHomeAsUpEnabled(true)
				setHomeButtonEnabled(true)
				setDisplayShowHomeEnabled(true)
			}

			columnNameEditText.setText(column.name)
			// Last name sent, kept in the closure so a repeat report of the same text sends
			// nothing. Blank text is never sent, so clearing the box leaves the stored name as it
			// was. For example, with "Budget" stored, typing "Budget 2" sends once, and erasing it
			// all sends nothing.
			var sentName = column.name
			columnNameEditText.debounceTextChange(DEBOUNCE_DELAY) {
				val newName = toString()
				if (newName.isNotBlank() && newName != sentName) {
					ModelSyncApi.setColumnName(activeApplicationId, activeTableId, column.id, newName)
					sentName = newName
				}
			}
			description.setText(column.description)
			// A null description counts as empty, so an untouched empty box sends nothing. Unlike
			// the name, an empty description is sent, which is how a description is cleared.
			var sentDescription = column.description.orEmpty()
			description.debounceTextChange(DEBOUNCE_DELAY) {
				val newDescription = toString()
				if (newDescription != sentDescription) {
					ModelSyncApi.setColumnDescription(activeApplicationId, activeTableId, column.id, newDescription)
					sentDescription = newDescription
				}
			}

			columnTypeView.setOnClickListener {
				// The picked index comes back to onActivityResult under this request code.
				PickColumnTypeActivity.startForResult(this@EditSingleColumnActivity, PICK_COLUMN_TYPE_REQUEST_CODE, isPrimaryColumn)
			}
			// The primary field can't be deleted.
			deleteColumnContainer.visibility = if (isPrimaryColumn) View.GONE else View.VISIBLE
			deleteColumn.setOnClickListener { confirmDeleteColumn() }
		}
		// Runs after setContentView, because it fills views owned by the inflated binding.
		renderColumnConfig()

		// Users below CREATE permission can't edit fields, so the screen closes.
		permissionsManager.streamApplicationPermissionLevelForCurrentUser(
			applicationId = activeApplicationId.assertModelIdType(),
		).collectWhileStarted { permissionLevel: PermissionLevel ->
			if (!permissionLevel.can(PermissionLevel.CREATE)) {
				finish()
			}
		}
		// Closing here goes through finish, not onBackPressed, so pending type changes are dropped
		// rather than sent for a field that no longer exists.
		columnRepository.streamDeletedColumn(
			activeApplicationId.assertModelIdType(),
			column.id.assertModelIdType(),
		).collectWhileStarted {
			finish()
		}
	}

	/**
	 * Shows the column's type and puts the type's option views under it.
	 */
	private fun renderColumnConfig(savedColumnConfig: Bundle? = null) {
		// Shows the working copy's type, which may not have been saved yet.
		viewBinding.columnTypeView.setDisplayType(column.displayType, column.typeOptions)
		// Cleared first so that re-rendering after a type change replaces the old option views
		// instead of adding to them.
		viewBinding.configItemsLinearLayout.removeAllViews()
		// Every call builds a new renderer for the current type. The old renderer's unsaved
		// choices survive only if they were passed in through savedColumnConfig.
		configRenderer = columnTypeProviderFactory.provideColumnType(column.type).obtainColumnConfigRenderer(
			context = this,
			editSingleColumnCallbacks = this,
			column = column,
			configOpts = ColumnConfigRendererOptions(isPrimaryColumn = isPrimaryColumn, applicationId = activeApplicationId),
		)?.also { renderer ->
			renderer.views?.filterNotNull()?.forEach { viewBinding.configItemsLinearLayout.addView(it) }
			// Applied after the views are attached, so the restored values land in the views the
			// user sees.
			savedColumnConfig?.let { renderer.applySavedColumnConfig(it) }
		}
	}

	private fun confirmDeleteColumn() {
		// The positive button destroys the field and finishes without saving the config, so a
		// pending type change is never sent.
		AlertDialog.Builder(this)
			.setMessage(resources.getString(R.string.delete_column_confirmation))
			.setPositiveButton(android.R.string.ok) { _, _ ->
				ModelSyncApi.destroyColumn(activeApplicationId, activeTableId, column.id)
				finish()
			}
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}

	/**
	 * Sends the type and its options once the renderer has all it needs.
	 */
	private fun saveColumnConfig() {
		// Any early return here sends nothing, but leaving the screen still goes ahead, so
		// incomplete options are silently dropped.
		val renderer = configRenderer ?: return
		val newColumnConfig = renderer.newColumnConfig ?: return
		if (renderer.sufficientOptionsSet()) {
			ModelSyncApi.setColumnConfig(activeApplicationId, activeTableId, column.id, newColumnConfig)
		}
	}

	override fun onBackPressed() {
		// Saves while the activity is still alive; the screen closes whether or not anything was
		// sent.
		saveColumnConfig()
		super.onBackPressed()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// The toolbar's up arrow behaves the same as the back button.
			android.R.id.home -> {
				// Routing up through onBackPressed makes it save the config too.
				onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled picker or an empty result changes nothing.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return
		}
		when (requestCode) {
			PICK_COLUMN_TYPE_REQUEST_CODE -> {
				// The index is a position in the same list PickColumnTypeActivity showed.
				val displayTypes = if (isPrimaryColumn) DisplayTypeManager.PRIMARY_DISPLAY_TYPE_ORDER else DisplayTypeManager.displayTypeOrder
				// The index must be read against the list that was shown. Index 2 names different
				// types in the primary list and in the full list. The -1 default or an
				// out-of-range index gives null, so nothing changes.
				displayTypes.getOrNull(data.getIntExtra(PickColumnTypeActivity.RESULT_COLUMN_TYPE_INDEX, -1))
					?.let { updateColumnTypeFromUserInput(it) }
			}
			// The date renderer's time-zone choice arrives here, separate from the type picker.
			SelectTimeZoneActivity.SELECT_TIME_ZONE_REQUEST_CODE -> updateColumnWithTimeZone(data)
		}
	}

	override fun updateColumnType(column: Column, forceUpdateColumnType: Boolean) {
		// Unless forced, a column of the same type is ignored, so the renderer and its unsaved
		// choices are kept.
		if (!forceUpdateColumnType && column.type == this.column.type) {
			return
		}
		// Only the in-memory copy changes here; saving waits for back or up.
		this.column = column
		renderColumnConfig()
	}

	override fun updateColumnTypeFromUserInput(displayType: DisplayType) {
		// Re-picking the current display type does nothing. Any other pick is forced, so the views
		// are rebuilt even when the underlying type is unchanged.
		if (displayType != column.displayType) {
			updateColumnType(column.changeDisplayType(displayType), forceUpdateColumnType = true)
		}
	}

	override fun updateColumnTypeFromUserInput(displayType: DisplayType, savedColumnConfig: Bundle) {
		// Always re-renders, restoring the renderer state the caller saved in the bundle.
		column = column.changeDisplayType(displayType)
		renderColumnConfig(savedColumnConfig)
	}

	override fun updateColumnWithTimeZone(data: Intent) {
		// A result without a zone leaves both the column and the renderer untouched.
		val timeZone = data.getStringExtra(SelectTimeZoneActivity.INTENT_SELECTED_TIME_ZONE_KEY) ?: return
		// The renderer's other unsaved options are carried over to the new rendering, with the chosen zone.
		val savedColumnConfig = configRenderer?.obtainSavedColumnConfig()?.apply { putString(DateColumnConfigRenderer.BUNDLE_TIME_ZONE, timeZone) }
		// If the column has no type options, they stay null, and the zone then reaches the new
		// renderer only through the bundle.
		column = column.copy(typeOptions = column.typeOptions?.copy(timeZone = timeZone))
		renderColumnConfig(savedColumnConfig)
	}

	companion object {
		private const val EXTRA_COLUMN_ID = "column_id"
		private const val EXTRA_IS_PRIMARY_COLUMN = "is_primary_column"
		/**
		 * Must differ from the time-zone request code, because both are matched in one when and
		 * the first match wins.
		 */
		private const val PICK_COLUMN_TYPE_REQUEST_CODE = 1001
		/**
		 * Shared by the name and description boxes.
		 */
		private const val DEBOUNCE_DELAY = 200L

		@JvmStatic
		fun start(caller: Context, column: Column, isPrimaryColumn: Boolean) {
			val intent = Intent(caller, EditSingleColumnActivity::class.java)
			intent.putExtra(EXTRA_COLUMN_ID, column.id)
			intent.putExtra(EXTRA_IS_PRIMARY_COLUMN, isPrimaryColumn)
			caller.startActivity(intent)
		}
	}
}
