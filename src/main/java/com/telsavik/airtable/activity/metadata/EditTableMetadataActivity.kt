/*
 * Shows an Android screen for editing one table's name and description, starting an external data
 * sync, opening column configuration and deleting the table. The table id comes from a parcelable
 * intent extra, while the table and active application are looked up again from the repositories
 * each time they are read. Text watchers write user edits into TableRepository, and repository
 * streams write remote changes back into the fields, or close the screen when the table or
 * application is deleted. A permission stream sets canEdit and section visibility, and edits are
 * dropped until it grants create permission.
 */
package com.telsavik.airtable.activity.metadata

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityEditTableMetadataBinding
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.local.TableExternalSyncEvent
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ExternalTableSyncState
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.utils.isNewTableNameValid
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditTableMetadataActivity : Hilt_EditTableMetadataActivity() {

  /**
   * The companion declares no members of its own; it takes its behaviour from the two interfaces,
   * and ActivityExtrasIntentKeyCompanion also supplies the extra key that activityExtra reads.
   */
  companion object : IntentResolver<IntentKey.EditTableMetadata>,
    ActivityExtrasIntentKeyCompanion<EditTableMetadataActivity, IntentKey.EditTableMetadata>

  /**
   * LazyThreadSafetyMode.NONE skips synchronization, so the binding must first be touched on the
   * main thread, as onCreate does.
   */
  private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityEditTableMetadataBinding.inflate(layoutInflater)
  }

  /**
   * API 33 and later use the typed getParcelableExtra overload, and older versions use the untyped
   * one. A missing extra makes requireNotNull throw on first access, which happens during
   * onCreate.
   */
  private val activityExtra: IntentKey.EditTableMetadata by lazy(LazyThreadSafetyMode.NONE) {
    val extra = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.EditTableMetadata::class.java)
    } else {
      intent.getParcelableExtra<IntentKey.EditTableMetadata>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
    }
    requireNotNull(extra) {
      "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start ${javaClass.name}."
    }
  }
  private val activeApplication: Application?
    get() = applicationRepository.activeApplication
  /**
   * Looked up again on every read, so it reflects repository changes. It can be null when the
   * repository has no such table, and callers use safe calls because of that.
   */
  private val table: Table?
    get() = tableRepository.getTable(applicationRepository.getActiveApplicationId(), tableId)
  private val tableId: TableId get() = activityExtra.tableId.assertModelIdType()

  @Inject
  lateinit var airtableHttpClient: AirtableHttpClient

  @Inject
  lateinit var sessionMutator: MobileSessionMutator

  @Inject
  lateinit var tableRepository: TableRepository

  // we need to save this state to set it back to default when error of table name input resolved.
  private lateinit var defaultEditTextBackground: Drawable

  /**
   * Starts false and is set only by renderPermissions. Both text watchers ignore edits until
   * create permission has been granted.
   */
  private var canEdit = false

  private fun isOnlyTable(): Boolean {
    val application = activeApplication
    // A null application yields null == 1, which is false. Only exactly one visible table counts.
    return application?.visibleTableOrder?.size == 1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If the activity is already finishing after super.onCreate, all view and stream setup is
    // skipped.
    if (isFinishing) {
      return
    }

    setContentView(viewBinding.root)

    // Captured once, so the listeners below keep writing to this application even if the active id
    // changes later.
    val applicationId = applicationRepository.getActiveApplicationId()

    setupToolbar(
      toolbar = viewBinding.toolbar,
      title = resources.getString(R.string.edit_table_metadata_title),
    )
    // Saved before any error styling, because setBackgroundColor replaces the drawable and
    // setNameErrorVisibility has to restore it.
    defaultEditTextBackground = viewBinding.tableNameEditText.background

    // Text is set before the watcher is attached, so filling the field at startup does not write
    // back to the repository.
    viewBinding.tableNameEditText.setText(table?.name)
    viewBinding.tableNameEditText.addTextChangedListener(
      object : DefaultTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          val newTableName = s.toString()

          if (!canEdit) {
            setNameErrorVisibility(false)
            return
          }

          // An unchanged name writes nothing. This also absorbs the echo when onTableNameChanged
          // sets text that the repository already holds.
          if (table?.name != newTableName) {
            // A null application or a false result both count as invalid. A valid name is written
            // on every keystroke.
            if (activeApplication?.isNewTableNameValid(newTableName, tableId.value, tableRepository) == true) {
              setNameErrorVisibility(false)
              tableRepository.updateTableNameFromUser(
                applicationId = applicationId,
                tableId = tableId,
                newName = newTableName,
              )
            } else {
              setNameErrorVisibility(true)
            }
          } else {
            setNameErrorVisibility(false)
          }
        }
      },
    )

    viewBinding.description.setText(table?.description)
    viewBinding.description.addTextChangedListener(
      object : DefaultTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          val newDescription = s.toString()
          // orEmpty treats a null stored description as empty. For example, a field holding "" on
          // a table whose description is null compares equal, so nothing is written.
          if (canEdit && table?.description.orEmpty() != newDescription) {
            tableRepository.updateTableDescriptionFromUser(
              applicationId = applicationId,
              tableId = tableId,
              newDescription = newDescription,
            )
          }
        }
      },
    )

    viewBinding.editFieldsButton.setOnClickListener {
      EditTableColumnConfigActivity.start(this)
    }
    viewBinding.syncButton.setOnClickListener { syncTable() }

    viewBinding.deleteTable.setOnClickListener {
      deleteTableWithConfirmation(applicationId, tableId)
    }

    // The permission value itself is discarded. Each emission re-reads the active table id, and
    // renderPermissions queries the permission level again synchronously.
    permissionsManager
      .streamApplicationPermissionLevelForCurrentUser(applicationRepository.getActiveApplicationId())
      .map {
        tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId())
      }
      .collectWhileStarted {
        renderPermissions(it)
      }

    applicationRepository.streamDeletedApplication(applicationRepository.getActiveApplicationId())
      .collectWhileStarted {
        finish()
      }
    tableRepository.streamTableName(applicationId, tableId)
      .collectWhileStarted(::onTableNameChanged)
    tableRepository.streamTableDescription(applicationId, tableId)
      .collectWhileStarted(::onTableDescriptionChanged)
    // Null statuses are dropped, so onTableExternallySynced only receives real events.
    tableRepository.streamExternalSyncStatus(applicationRepository.getActiveApplicationId(), tableId)
      .filterNotNull()
      .collectWhileStarted(::onTableExternallySynced)
    tableRepository.streamDeletedTable(applicationId, tableId)
      .collectWhileStarted {
        finish()
      }
  }

  /**
   * The edit-fields section shows only when this table is the application's active table. The sync
   * section shows only for externally synced tables, and both need create permission.
   */
  private fun renderPermissions(activeTableId: TableId) {
    val applicationId = activeApplication?.id
    val applicationPermissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.orEmpty())
    val mainTableIsActiveTable = activeTableId == tableId
    val canCreateInApplication = applicationPermissionLevel.can(PermissionLevel.CREATE)

    if (canCreateInApplication) {
      canEdit = true
      viewBinding.tableNameEditText.isEnabled = true
      viewBinding.editFieldsSection.visibility = if (mainTableIsActiveTable) View.VISIBLE else View.GONE
      viewBinding.syncSection.visibility = if (table?.isExternallySynced == true) View.VISIBLE else View.GONE
    } else {
      canEdit = false
      viewBinding.tableNameEditText.isEnabled = false
      viewBinding.editFieldsSection.visibility = View.GONE
      viewBinding.syncSection.visibility = View.GONE
    }

    val lock = table?.lock
    // A delete-package lock keeps the button visible but disabled and dimmed, and shows the
    // warning text.
    if (lock != null && lock.isTableDeletePackageLocked) {
      viewBinding.deleteTable.isEnabled = false
      viewBinding.deleteTable.alpha = ResourcesCompat.getFloat(
        resources,
        R.dimen.disabled_view_alpha,
      )
      viewBinding.deleteTablePackagedInstallationWarningTextview.visibility = View.VISIBLE
    } else {
      // The last visible table can never be deleted from here. Otherwise permissionsManager
      // decides from user permission and table lock.
      if (isOnlyTable()) {
        viewBinding.deleteTable.visibility = View.GONE
      } else {
        val permissionAllowsTableDelete = permissionsManager.doesCurrentUserPermissionAndTableLockAllowTableDelete(table)
        viewBinding.deleteTable.visibility = if (permissionAllowsTableDelete) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
    }
  }

  /**
   * Show error message and red background when the table name is invalid.
   * Hide error message and reset to default background.
   */
  private fun setNameErrorVisibility(visible: Boolean) {
    if (visible) {
      viewBinding.tableNameError.visibility = View.VISIBLE
      viewBinding.tableNameEditText.setBackgroundColor(
        ContextCompat.getColor(this, R.color.background_error),
      )
    } else {
      viewBinding.tableNameError.visibility = View.GONE
      viewBinding.tableNameEditText.background = defaultEditTextBackground
    }
  }

  /**
   * Runs in lifecycleScope, so it is cancelled when the activity is destroyed. runCatching turns
   * any thrown error from the enqueue call into the failure branch.
   */
  private fun syncTable(){
    val tableId: TableId = activityExtra.tableId.assertModelIdType()
    lifecycleScope.launch {
      runCatching {
        // An active application id that is null or empty falls back to a freshly created
        // ApplicationId from AirtableModelId.create.
        airtableHttpClient.enqueueExternalDataSync(activeApplication?.id.takeUnless { it.isNullOrEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>(), tableId, null)
      }.onSuccess {
        runOnUiThread {
          Toast.makeText(
            this@EditTableMetadataActivity,
            resources.getString(R.string.external_sync_start),
            Toast.LENGTH_SHORT
          ).show()
        }
        // Marks the table PENDING_SYNC locally after the request is queued, and
        // onTableExternallySynced shows nothing for that state.
        tableRepository.updateExternalSyncStatus(
          activeApplication?.id.takeUnless { it.isNullOrEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>(),
          tableId,
          ExternalTableSyncState.PENDING_SYNC.serverValue
        )
      }.onFailure {
        // Records ERROR locally. If the status stream emits it, onTableExternallySynced shows the
        // failure toast.
        tableRepository.updateExternalSyncStatus(
          activeApplication?.id.takeUnless { it.isNullOrEmpty() }?.assertModelIdType() ?: AirtableModelId.create(),
          tableId,
          ExternalTableSyncState.ERROR.serverValue
        )
      }
    }
  }

  private fun deleteTableWithConfirmation(applicationId: ApplicationId, tableId: TableId) {
    // The table name is filled into the confirmation string. Cancel has no listener, so it only
    // dismisses the dialog.
    AlertDialog.Builder(this)
      .setIcon(R.drawable.ic_warning)
      .setMessage(
        String.format(
          resources.getString(R.string.delete_table_confirmation),
          table?.name,
        ),
      )
      .setPositiveButton(R.string.dialog_yes) { _, _ ->
        sessionMutator.removeTable(tableId.value)
        // Removal from the session happens before the repository destroy, and the activity
        // finishes without waiting for either.
        tableRepository.destroyTableFromUser(applicationId, tableId)
        finish()
      }
      .setNegativeButton(R.string.dialog_cancel, null)
      .show()
  }

  private fun onTableNameChanged(newName: String?) {
    // While the field has focus, remote updates are ignored so they cannot overwrite what the user
    // is typing or move the cursor.
    if (viewBinding.tableNameEditText.hasFocus()) {
      return
    }
    viewBinding.tableNameEditText.setText(newName)
  }

  private fun onTableDescriptionChanged(newDescription: String?) {
    // The same focus rule as for the name field. setText fires the description watcher, and its
    // comparison avoids writing back an unchanged value.
    if (viewBinding.description.hasFocus()) {
      return
    }
    viewBinding.description.setText(newDescription)
  }

  private fun onTableExternallySynced(event: TableExternalSyncEvent) {
    // when is used as a statement with no else branch, so any status string other than these three
    // is silently ignored.
    when (event.syncStatus) {
      ExternalTableSyncState.SYNCED.serverValue -> {
        Toast.makeText(this, resources.getString(R.string.external_sync_complete), Toast.LENGTH_SHORT).show()
      }
      ExternalTableSyncState.ERROR.serverValue -> {
        Toast.makeText(this, resources.getString(R.string.external_sync_fail), Toast.LENGTH_SHORT).show()
      }
      ExternalTableSyncState.PENDING_SYNC.serverValue -> {
        // Nothing is shown while the sync is pending.
      }
    }
  }
}
