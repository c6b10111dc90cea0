/*
 * Lets the user edit the active table view's name and description, reorder its fields, duplicate
 * it or delete it. The active application, workspace and table are read from the session manager
 * when the activity is constructed. onCreate registers the activity with the table data manager
 * and both mutators so the @Subscribe handlers receive events, and onDestroy unregisters it from
 * the same three. Each edit is applied locally through the table data manager and then sent
 * through ModelSyncApi. The handlers close the screen when the view, table or application is
 * removed, or when the user loses edit permission.
 */
package com.telsavik.airtable.activity.metadata

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.AppColorThemedActivity
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.component.view.DeleteModelObjectRow
import com.telsavik.airtable.event.ApplicationCollaboratorPermissionsChangedEvent
import com.telsavik.airtable.event.ApplicationColorChangedEvent
import com.telsavik.airtable.event.ApplicationDestroyedEvent
import com.telsavik.airtable.event.ApplicationTableDestroyedEvent
import com.telsavik.airtable.event.TableViewAddedFromUserSuccessEvent
import com.telsavik.airtable.event.TableViewDestroyedEvent
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.model.utils.PermissionUtils
import com.telsavik.airtable.model.utils.isNewViewNameValid
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.util.ViewUtils
import com.squareup.otto.Subscribe

class EditViewMetadataActivity : AppColorThemedActivity() {
    private lateinit var nameEditText: EditText
    private lateinit var defaultEditTextBackground: Drawable
    private lateinit var nameError: TextView
    private lateinit var description: EditText
    private lateinit var reorderFieldsRow: LinearLayout
    private lateinit var duplicateView: TextView
    private lateinit var deleteViewRow: DeleteModelObjectRow
    private val activeApplicationComponent = mobileSessionManagerInstance.activeBaseApplicationComponent
    /**
     * An active workspace and table must exist when the activity is instantiated, because the !!
     * on these two throws otherwise.
     */
    private val activeWorkspaceComponent = mobileSessionManagerInstance.activeWorkspaceComponent!!
    private val tableComponent = mobileSessionManagerInstance.activeTableComponent!!
    private val mobileSessionManager = mobileSessionManagerInstance
    private lateinit var headerViews: Set<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips inflating the layout and registering listeners when the activity is already
        // finishing.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_edit_view_metadata)

        // Create mode changes the toolbar title and hides the delete and duplicate rows; the flag
        // defaults to false when the extra is absent.
        val isFromCreateNewView = intent.getBooleanExtra("is_from_create_new_view", false)

        // Registration comes before any handler can fire, and it is paired with the unregister
        // calls in onDestroy.
        tableComponent.tableDataManager().register(this)
        activeApplicationComponent?.mutator()?.register(this)
        activeWorkspaceComponent.mutator().register(this)

        nameEditText = findViewById(R.id.view_name_edit_text)
        nameEditText.setText(getActiveView()?.name)
        // Kept so setNameErrorVisibility can restore the original background after the error color
        // has replaced it.
        defaultEditTextBackground = nameEditText.background
        nameError = findViewById(R.id.view_name_error)
        description = findViewById(R.id.description)
        description.setText(getActiveView()?.description)
        reorderFieldsRow = findViewById(R.id.reorder_fields_row)
        duplicateView = findViewById(R.id.duplicate_view)
        deleteViewRow = findViewById(R.id.delete_view)
        // These are the headers that refreshActivityColor tints with the application color.
        headerViews = setOf(
            findViewById(R.id.view_name_header),
            findViewById(R.id.view_column_order_header)
        )

        val configureViewNotice = findViewById<TextView>(R.id.configure_view_on_desktop_note)
        configureViewNotice.text = configureViewNotice.resources.getText(R.string.configure_view_on_desktop)

        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            resources.getString(if (isFromCreateNewView) R.string.create_view_title else R.string.edit_view_metadata_title)
        )

        val reorderDrawable = findViewById<TextView>(R.id.column_order)
        val colorResId = ContextCompat.getColor(this, R.color.edit_columns_message_color)
        ViewUtils.setDrawableColor(reorderDrawable, colorResId)

        // A null views list counts as 0. For example, in a table with one grid view and one kanban
        // view, editing that grid view gives a count of 1, so the delete row is hidden.
        val gridViewCount = tableComponent.table().views?.count { it.isGridView } ?: 0
        val numberOfGridViews = gridViewCount
        // The last grid view of a table can't be deleted, nor can a view that is still being created
        if ((getActiveView()?.type == "grid" && numberOfGridViews <= 1) || isFromCreateNewView) {
            deleteViewRow.visibility = View.GONE
        }

        // Only an existing view can be duplicated, so create mode hides the row; otherwise its
        // drawable gets the same tint as the reorder row.
        if (isFromCreateNewView) {
            duplicateView.visibility = View.GONE
        } else {
            val duplicateViewDrawableColor = ContextCompat.getColor(this, R.color.edit_columns_message_color)
            ViewUtils.setDrawableColor(duplicateView, duplicateViewDrawableColor)
        }

        // Listeners are attached after setText has filled both fields, so the initial values are
        // not written back. renderPermissions may finish the screen right after setup.
        setClickListeners()
        renderPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        tableComponent.tableDataManager().unregister(this)
        activeApplicationComponent?.mutator()?.unregister(this)
        activeWorkspaceComponent.mutator().unregister(this)
    }

    /**
     * Also called when the active application's color changes; the color is adjusted for text
     * display before the headers are recolored.
     */
    override fun refreshActivityColor() {
        super.refreshActivityColor()
        val activeAppColor = getActiveApplication()?.color
        val color = ModelUtils.getAppColorAdjustedForTextAndIconDisplay(this, activeAppColor)
        headerViews.forEach {
            it.setTextColor(color)
        }
    }

    /**
     * Finishes the screen when the current user's level on the active application is below EDIT.
     * Runs on create and again whenever the active user's permissions change.
     */
    private fun renderPermissions() {
        val applicationPermissionLevel = PermissionUtils
            .getApplicationPermissionLevelForCurrentUser(mobileSessionManager.activeApplicationId)
        if (!applicationPermissionLevel.can(PermissionLevel.EDIT)) {
            finish()
        }
    }

    /**
     * When the user confirms, the view is removed locally first, then the destroy is sent to sync,
     * then the screen finishes. Cancel closes the dialog and does nothing else.
     */
    private fun deleteViewWithConfirmation() {
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(String.format(resources.getString(R.string.delete_view_confirmation), getActiveView()?.name))
            .setPositiveButton(R.string.yes) { _, _ ->
                tableComponent.tableDataManager().removeView(tableComponent.table()!!.id, getActiveView()?.id, true)
                ModelSyncApi.destroyView(getActiveApplication()?.id, tableComponent.table()!!.id, getActiveView()?.id)
                finish()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setClickListeners() {
        nameEditText.addTextChangedListener(object : TextWatcher {
            // Runs on every text change, so each valid intermediate name is saved. Typing "ab"
            // after clearing the field sends a rename for "a" and then for "ab".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val newName = s.toString()
                val activeView = getActiveView()
                // The view no longer exists, so there is nothing left to edit.
                if (activeView == null) {
                    finish()
                    return
                }
                // Getting back to the current name clears any error and writes nothing.
                if (TextUtils.equals(activeView.name, newName)) {
                    setNameErrorVisibility(false)
                } else if (isNewViewNameValid(tableComponent.table(), newName, activeView.id)) {
                    setNameErrorVisibility(false)
                    tableComponent.tableDataManager().renameView(tableComponent.table()!!.id, activeView.id, newName)
                    ModelSyncApi.setViewName(getActiveApplication()?.id, tableComponent.table()!!.id, activeView.id, newName)
                } else {
                    setNameErrorVisibility(true)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        description.addTextChangedListener(object : TextWatcher {
            // Unlike the name, a description is not validated; any text that differs from the
            // stored one is saved locally and synced.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val newDescription = s.toString()
                val activeView = getActiveView()

                if (!TextUtils.equals(activeView?.description, newDescription)) {
                    tableComponent.tableDataManager().setViewDescription(getActiveView()?.id, newDescription)
                    ModelSyncApi.setViewDescription(getActiveApplication()?.id, tableComponent.table()!!.id, getActiveView()?.id, newDescription)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Opens the field order editor for the same view.
        reorderFieldsRow.setOnClickListener {
            EditTableColumnConfigActivity.start(this)
        }
        duplicateView.setOnClickListener {
            // The screen stays open until TableViewAddedFromUserSuccessEvent arrives for this
            // table, and that event closes it.
            ModelSyncApi.duplicateActiveView(getActiveApplication()?.id, tableComponent.table()!!.id)
        }
        deleteViewRow.setOnClickListener {
            deleteViewWithConfirmation()
        }
    }

    /**
     * The error state shows the message and paints the field redLight2. Clearing it hides the
     * message and restores the saved default background.
     */
    private fun setNameErrorVisibility(visible: Boolean) {
        if (visible) {
            nameError.visibility = View.VISIBLE
            nameEditText.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redLight2
                )
            )
        } else {
            nameError.visibility = View.GONE
            nameEditText.background = defaultEditTextBackground
        }
    }
    @Subscribe
    fun onTableViewAddedFromUserSuccess(event: TableViewAddedFromUserSuccessEvent) {
        // Events for other tables are ignored.
        if(!TextUtils.equals(tableComponent.table()!!.id, event.tableId)) return
        finish()
    }

    @Subscribe
    fun onViewDestroyed(viewDestroyedEvent: TableViewDestroyedEvent) {
        // Acts only when the removed view is this table's active view.
        if (!TextUtils.equals(viewDestroyedEvent.tableId, tableComponent.table()!!.id)) return
        if (!TextUtils.equals(viewDestroyedEvent.viewId, getActiveView()?.id)) return
        // Only removals from other clients show a toast, because a deletion made on this screen
        // already finishes it.
        if (!viewDestroyedEvent.isFromOwnClient) {
            Toast.makeText(
                applicationContext,
                String.format(resources.getString(R.string.thing_deleted), getActiveView()?.name),
                Toast.LENGTH_LONG
            ).show()
        }
        finish()
    }

    @Subscribe
    fun onTableDestroyed(tableDestroyedEvent: ApplicationTableDestroyedEvent) {
        // Acts only when the removed table is the active one; the toast rule is the same as for
        // views.
        if (!TextUtils.equals(tableDestroyedEvent.tableId, tableComponent.table()!!.id)) return
        if (!tableDestroyedEvent.isFromOwnClient) {
            Toast.makeText(
                applicationContext,
                String.format(resources.getString(R.string.thing_deleted), tableComponent.table()!!.name),
                Toast.LENGTH_LONG
            ).show()
        }
        finish()
    }

    @Subscribe
    fun onApplicationUserPermissionsChanged(collaboratorPermissionsChangedEvent: ApplicationCollaboratorPermissionsChangedEvent) {
        val applicationId = collaboratorPermissionsChangedEvent.applicationId
        // Permissions are rechecked only for the active application, and only when the change is
        // about the active user.
        if (!TextUtils.equals(applicationId, mobileSessionManager.activeApplicationId)) return
        val collaboratorId = collaboratorPermissionsChangedEvent.collaboratorId
        if (!mobileSessionManager.session.doesCollaboratorIdMatchActiveUser(collaboratorId)) return
        renderPermissions()
    }

    @Subscribe
    fun onApplicationModelDestroyed(event: ApplicationDestroyedEvent) {
        val applicationId = event.applicationId
        // Deleting the application always shows a toast, with no own-client check.
        if (!TextUtils.equals(applicationId, mobileSessionManager.activeApplicationId)) return
        Toast.makeText(
            applicationContext,
            String.format(resources.getString(R.string.thing_deleted), event.name),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    @Subscribe
    fun onActiveApplicationColorChanged(event: ApplicationColorChangedEvent) {
        val applicationId = event.applicationId
        // Ignores color changes from other applications.
        if (!TextUtils.equals(applicationId, mobileSessionManager.activeApplicationId)) return
        refreshActivityColor()
    }

    companion object {
        @JvmStatic
        fun start(
            caller: ApplicationFragmentActivity,
            isFromCreateNewView: Boolean,
            requestCode: Int
        ) {
            // The screen is started for a result using the caller's requestCode. The extra key
            // must match the key that onCreate reads.
            val intent = Intent(caller, EditViewMetadataActivity::class.java)
            intent.putExtra("is_from_create_new_view", isFromCreateNewView)
            caller.startActivityForResult(intent, requestCode)
        }
    }
}
