/*
 * A vertical row of record-detail action buttons that shows or hides itself and its
 * customize-fields and delete buttons based on the user's permission level for the active
 * application, the active view's owner and whether the active table allows record deletion. The
 * view is its own LifecycleOwner: attaching to a window moves it to STARTED, which starts
 * collecting the row unit stream that keeps the delete label's wording current, and detaching
 * moves it to DESTROYED, which ends that collection. Visibility is recomputed only when
 * notifyPermissionsChanged runs, once at construction and again whenever a caller invokes it.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.dagger.session.SessionEntryPoint
import com.telsavik.airtable.databinding.RecordDetailActionButtonRowBinding
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import kotlinx.coroutines.launch

/**
 * tableId is used only to pick which row unit stream feeds the delete label.
 */
class RecordDetailActionButtonRow(context: Context, tableId: String) : LinearLayout(context), LifecycleOwner {
	private val activeSession: SessionEntryPoint = context.getActiveSessionEntryPoint()
	private val rowUnitManager: RowUnitRepository = context.getAppEntryPoint().rowUnitRepository()
	private val activeApplicationId = activeSession.sessionManager().activeApplicationId
		?: ""

	/**
	 * Captured once at construction, so a later change of active view is not seen here, unlike the
	 * active table, which is re-read on each permissions check.
	 */
	private val activeView: AirtableView? = activeSession.sessionManager().activeView

	private val permissionsManager: PermissionsManager = activeSession.permissionsManager()
	/**
	 * The registry starts in INITIALIZED, so the collector launched in init does not run until the
	 * view is attached.
	 */
	private val lifecycleRegistry = LifecycleRegistry(this)

	override val lifecycle: Lifecycle
		get() = lifecycleRegistry

	/**
	 * Passing this as parent adds the inflated children to this layout, which lets the
	 * findViewById call in init find the delete label.
	 */
	private val viewBinding = RecordDetailActionButtonRowBinding.inflate(LayoutInflater.from(context), this)

	init {
		orientation = VERTICAL
		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		)
		val deleteRecordText = findViewById<TextView>(R.id.delete_record_text)
		lifecycleScope.launch {
			// The block runs on reaching STARTED and is cancelled on leaving it; here that only
			// happens on detach, whose DESTROYED state also cancels lifecycleScope.
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				rowUnitManager.streamRowUnit(activeApplicationId, tableId).collect { rowUnit ->
					deleteRecordText.text =
						context.getRowUnitString(
							RowUnitStringsResource.DELETE_THIS_RECORD_MENU_MESSAGE,
							rowUnit
						)
				}
			}
		}
		val messageColor = ContextCompat.getColor(context, R.color.edit_columns_message_color)
		// SRC_IN keeps the icon's shape and replaces its colour with the message colour.
		viewBinding.shapesIcon.drawable.setColorFilter(messageColor, PorterDuff.Mode.SRC_IN)
		// Runs last in init because it needs the binding and the session values above.
		notifyPermissionsChanged()
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		lifecycleRegistry.currentState = Lifecycle.State.STARTED
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
	}

	fun notifyPermissionsChanged() {
		val permissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(
			activeApplicationId
		)
		// If the level fails can(EDIT), the whole row is gone and the per-button settings below
		// have no visible effect.
		this.visibility = if (permissionLevel.can(PermissionLevel.EDIT)) {
			View.VISIBLE
		} else {
			View.GONE
		}
		viewBinding.customizeFieldsActionButton.visibility =
			if (canShowCustomizeFieldsAction(permissionLevel)) {
				View.VISIBLE
			} else {
				View.GONE
			}
		// The active table is read fresh on every call.
		val allowDeleteRow = permissionsManager.doesTableAllowRecordDelete(activeSession.sessionManager().activeTable)
		viewBinding.deleteRecordActionButton.visibility = if (allowDeleteRow) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}

	private fun canShowCustomizeFieldsAction(permissionLevel: PermissionLevel): Boolean {
		val view = activeView ?: return false

		// A view without a personal owner is shared; otherwise it must belong to the current user
		val isView = view.personalForUserId.isNullOrEmpty()
		val isViewOwnedByCurrentUser =
			view.personalForUserId == activeSession.session().originatingUserRecord.id

		// A level that passes can(CREATE) shows the button for a shared view or the user's own
		// personal view, but not for another user's personal view.
		return permissionLevel.can(PermissionLevel.CREATE) && (isView || isViewOwnedByCurrentUser)
	}

}
