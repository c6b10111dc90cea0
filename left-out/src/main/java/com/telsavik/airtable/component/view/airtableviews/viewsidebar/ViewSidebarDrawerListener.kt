/*
 * Shows the edit button only while the start drawer is pulled open, and the view config options
 * the rest of the time. It also opens and closes that drawer from the header's view selector
 * button. onDrawerSlide compares each slide offset with a threshold and flips the isVisible flag
 * only when the offset crosses it. Showing applies canEdit and asks the presenter to scroll to the
 * active view; hiding clears the search. updatePermissions must be called to set canEdit.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.app.AirtableApp

/**
 * A slide offset at or below 0.10 counts as hidden, so a drawer that is only slightly pulled still
 * shows the config options.
 */
private const val HIDDEN_SLIDE_OFFSET = .10

class ViewSidebarDrawerListener(
	viewHeader: ConstraintLayout,
	private val drawerLayout: DrawerLayout,
	private val activityContext: ApplicationFragmentActivity,
	private val viewSidebarPresenter: ViewSidebarPresenter,
	private val onEditView: () -> Unit,
	private val clearSearch: () -> Unit
) : DrawerLayout.DrawerListener {
	private var isVisible: Boolean = false
	private var canEdit: Boolean = false
	private val mobileSessionManager = AirtableApp.instance.activeSessionComponent.sessionManager()
	private val editButton: TextView = viewHeader.findViewById<TextView>(R.id.edit_button).apply {
		this.setOnClickListener {
			onEditView()
			drawerLayout.closeDrawer(GravityCompat.START)
		}
	}
	private val viewConfigOptions = viewHeader.findViewById<LinearLayout>(R.id.view_config_options)

	init {
		viewHeader.findViewById<ConstraintLayout>(R.id.view_selector_button).setOnClickListener {
			if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
				drawerLayout.closeDrawer(GravityCompat.START)
			} else {
				drawerLayout.openDrawer(GravityCompat.START)
			}
		}
	}

	private fun setCanEdit(value: Boolean) {
		canEdit = value
		// While the sidebar is hidden the value is only stored; setSidebarVisibleState applies it
		// on the next reveal.
		if (isVisible) {
			setEditButtonVisibility(value)
		}
	}

	fun updatePermissions() {
		val activeView = mobileSessionManager.activeView ?: return
		val activeViewIsPersonal = !activeView.personalForUserId.isNullOrEmpty()
		val viewIsPersonalToUser = activeView.personalForUserId == mobileSessionManager.session.originatingUserRecord?.id
		val isLockedView = activeView.lock?.isLocked == true
		// Example: a view personal to another user gives false even if unlocked, while a shared,
		// unlocked view gives true.
		val canEditView = !(activeViewIsPersonal && !viewIsPersonalToUser)
			&& !isLockedView
		setCanEdit(activityContext.canEdit() && canEditView)
	}

	override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
		if (slideOffset <= HIDDEN_SLIDE_OFFSET) {
			setSidebarHiddenState()
		} else {
			setSidebarVisibleState()
		}
	}

	private fun setSidebarVisibleState() {
		// onDrawerSlide fires on every frame of a drag, so this guard and the one below run the
		// side effects once per crossing.
		if (isVisible) return

		isVisible = true
		setEditButtonVisibility(canEdit)
		viewSidebarPresenter.scrollToActiveView()
	}

	private fun setSidebarHiddenState() {
		if (!isVisible) return

		isVisible = false
		setEditButtonVisibility(false)
		clearSearch()
	}

	private fun setEditButtonVisibility(isVisible: Boolean) {
		editButton.visibility = if (isVisible) View.VISIBLE else View.GONE
		// The edit button and the config options are never shown together.
		viewConfigOptions.visibility = if (isVisible) View.GONE else View.VISIBLE
	}

	override fun onDrawerOpened(drawerView: View) {
		// Do nothing
	}

	override fun onDrawerClosed(drawerView: View) {
		// Do nothing
	}

	override fun onDrawerStateChanged(newState: Int) {
		// Do nothing
	}
}
