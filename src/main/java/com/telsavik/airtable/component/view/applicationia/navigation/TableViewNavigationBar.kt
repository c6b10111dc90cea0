/*
 * A top navigation bar that inflates into a parent view and shows the active table name, view
 * name, view-type icon and lock icon. It builds a ViewConfigOptions panel from the given data
 * source. The panel's scroll area and its toggle button both start hidden, and callers show the
 * toggle with setShouldShowSettings. Tapping the toggle shows or hides the panel, but if the
 * repository's active view is locked it passes a lock message to displayLockedDialog instead. The
 * panel reports back through setSettingsButtonBackground, which marks the toggle when a config is
 * active.
 */
package com.telsavik.airtable.component.view.applicationia.navigation

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.component.fragment.application.ViewConfigOptions
import com.telsavik.airtable.databinding.ViewTableViewNavigationTopBarBinding
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository

class TableViewNavigationBar(
	parentView: ViewGroup,
	viewConfigOptionsDataSource: ViewConfigOptionsDataSource,
	private val viewRepository: ViewRepository,
	private val displayLockedDialog: (String) -> Unit
) {

	companion object {
		private const val HAS_CONFIG_BACKGROUND_RESOURCE = R.drawable.gray_pill_background
	}

	/**
	 * The final true attaches the inflated bar to parentView immediately.
	 */
	private val viewBinding = ViewTableViewNavigationTopBarBinding.inflate(LayoutInflater.from(parentView.context), parentView, true)
	private val resources: Resources = parentView.resources
	private val viewConfigOptions: ViewConfigOptions

	init {
		viewBinding.viewconfigScrollview.isVisible = false
		viewBinding.titleSeparatorTextview.isVisible = false
		viewBinding.viewConfigOptionsToggleButton.apply {
			isVisible = false
			setOnClickListener {
				// The lock is read from the repository at tap time, not taken from the
				// isViewLocked value passed to setTitle.
				if (!isViewLocked()) {
					// The toggle flips the current state: a hidden panel is shown, a shown panel
					// is hidden.
					showViewConfigOptions(!viewBinding.viewconfigScrollview.isVisible)
				} else {
					displayLockedDialog(getLockedDialogText())
				}
			}
		}
		// The options panel is built into the bar's container, and the method reference lets it
		// update the toggle's background whenever its configs change.
		viewConfigOptions = viewConfigOptionsDataSource.toViewConfigOptions(viewBinding.viewconfigContainer, ::setSettingsButtonBackground)
	}

	fun setTitle(tableName: String, viewName: String, @DrawableRes viewTypeDrawableRes: Int, viewTypeColorInt: Int, isViewLocked: Boolean) {
		// The separator shows only when both names are present; for example, "Tasks" with an empty
		// view name hides it.
		viewBinding.titleSeparatorTextview.isVisible = tableName.isNotEmpty() && viewName.isNotEmpty()
		viewBinding.activeTableNameTextview.text = tableName
		viewBinding.activeViewNameTextview.text = viewName
		viewBinding.activeViewTypeImageview.setImageResource(viewTypeDrawableRes)
		viewBinding.activeViewTypeImageview.setColorFilter(viewTypeColorInt)
		// This sets only the lock icon and does not change how the toggle button behaves.
		viewBinding.lockedViewIcon.isVisible = isViewLocked
	}

	fun setTitleOnClickListener(callback: () -> Unit) {
		viewBinding.navigationTopBarTitleContainer.setOnClickListener {
			callback()
		}
	}

	fun showViewConfigOptions(shouldShow: Boolean) {
		viewBinding.viewconfigScrollview.isVisible = shouldShow
	}

	fun setShouldShowSettings(shouldShow: Boolean) {
		viewBinding.viewConfigOptionsToggleButton.isVisible = shouldShow
	}

	private fun isViewLocked(): Boolean {
		// A missing active view, a missing lock, or a null isLocked value all count as unlocked.
		return viewRepository.getActiveView()?.lock?.isLocked == true
	}

	private fun getLockedDialogText(): String {
		val description = viewRepository.getActiveView()?.lock?.description
		// A null or empty description falls back to the generic locked message.
		return if (description.isNotNullOrEmpty()) {
			resources.getString(R.string.view_is_locked_with_description, description)
		} else {
			resources.getString(R.string.view_is_locked)
		}
	}

	private fun setSettingsButtonBackground(hasActiveConfig: Boolean) {
		if (hasActiveConfig) {
			viewBinding.viewConfigOptionsToggleButtomImageview.setBackgroundResource(HAS_CONFIG_BACKGROUND_RESOURCE)
		} else {
			// With no active config the button gets no background at all.
			viewBinding.viewConfigOptionsToggleButtomImageview.background = null
		}
	}
}
