/*
 * Runs the onboarding screen where a new user picks templates from a grid before reaching the home
 * screen. The minimum and maximum number of picks come from the current user session's constants.
 * TemplateItemClickListener holds the selected ids and redraws the footer after each change; the
 * footer turns clickable once the minimum is reached. Tapping it then clones the selection and
 * navigates home. Template metadata is fetched over HTTP and stored through the session mutator,
 * and the grid refreshes when a TemplateDataLoadedEvent reaches the subscribed handler.
 */
package com.telsavik.airtable.activity.onboarding.legacy

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.adapter.OnboardingTemplatesAdapter
import com.telsavik.airtable.databinding.ActivityOnboardingTemplateGalleryBinding
import com.telsavik.airtable.event.event.TemplateDataLoadedEvent
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.min

/**
 * Starting Template gallery page in the on-boarding flow.
 */
@AndroidEntryPoint
class OnboardingTemplateGalleryActivity: Hilt_OnboardingTemplateGalleryActivity() {

	companion object {

		/**
		 * Bundle key for the selected ids; written in onSaveInstanceState and read back in
		 * onCreate so picks survive recreation.
		 */
		private const val BUNDLE_SELECTED_IDS_KEY = "selected_ids_key"
		/**
		 * Grid column counts, chosen in onCreate from the current orientation.
		 */
		private const val GRID_COLUMN_COUNT_PORTRAIT = 3
		private const val GRID_COLUMN_COUNT_LANDSCAPE = 5

		/**
		 * The flags clear the existing task, so this activity starts as the root of a fresh task.
		 */
		fun getIntent(context: Context, intentKey: IntentKey): Intent =
			Intent(context, OnboardingTemplateGalleryActivity::class.java)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
	}

	/**
	 * Created without synchronization on first access, which is the setContentView call in
	 * onCreate.
	 */
	private val viewBinding: ActivityOnboardingTemplateGalleryBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityOnboardingTemplateGalleryBinding.inflate(layoutInflater)
	}

	@Inject lateinit var httpClient: AirtableHttpClient
	@Inject lateinit var navigator: Navigator
	@Inject lateinit var gson: Gson
	@Inject lateinit var sessionMutator: MobileSessionMutator
	@Inject lateinit var exceptionLogger: ExceptionLogger
	@Inject lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

	private val itemSelectedListener = TemplateItemClickListener()
	private val disposable = CompositeDisposable()

	/**
	 * Filled from session constants in onCreate; the minimum drives the progress bar and footer
	 * text, and the maximum caps selection in itemClicked.
	 */
	private var minNumTemplates = 0
	private var maxNumTemplates = 0

	/**
	 * Resolved once in onCreate; refreshFooterMessage swaps these two between footer text and
	 * background.
	 */
	private var themeColor: Int = 0
	private var whiteColor: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Skips all setup when the activity is already finishing.
		if (isFinishing)
			return

		setContentView(
			viewBinding.root
		)
		setStatusBarColor(ContextCompat.getColor(this, R.color.homescreen_status_bar_color))

		themeColor =
			ContextCompat.getColor(this, R.color.onboarding_template_gallery_theme)
		whiteColor =
			ContextCompat.getColor(this, R.color.white)

		val currentUserSession = userSessionRepository.getCurrentUserSession()
		minNumTemplates = currentUserSession.constants.minRequiredTemplatesForNewUser
		maxNumTemplates = currentUserSession.constants.maxAllowedTemplatesForNewUser
		// Must be set before refreshFooterMessage writes progress, since progress is clamped to
		// the minimum.
		viewBinding.footerProgressBar.max = minNumTemplates
		// The listener is always attached, but the view only responds once refreshFooterMessage
		// has made it clickable.
		viewBinding.footerMessageView.setOnClickListener {
			// Clone the templates when this button is clicked
			ModelSyncApi.addTemplateClonesToFirstPrivateWorkspace(itemSelectedListener.selectedIds)

			// Navigate to the Home Activity (the 1st page in the app)
			navigator.start(this@OnboardingTemplateGalleryActivity, IntentKey.Home())
			// Finishing removes this screen, so back does not return to the gallery.
			finish()
		}

		// Restore previously selected items (or create new empty list)
		val selectedIds = savedInstanceState?.getStringArray(BUNDLE_SELECTED_IDS_KEY) ?: arrayOf()
		// Clearing before addAll makes the set match the bundle exactly; the refresh then paints
		// the footer for the restored count.
		itemSelectedListener.selectedIds.clear()
		itemSelectedListener.selectedIds.addAll(selectedIds)
		itemSelectedListener.refreshFooterMessage()

		viewBinding.templateGalleryRecyclerview.apply {
			setHasFixedSize(true)
			adapter = OnboardingTemplatesAdapter(
				this@OnboardingTemplateGalleryActivity, itemSelectedListener, exceptionLogger
			)

			// Read from the live configuration, so a recreated activity after rotation picks the
			// matching column count.
			val orientation = this.resources.configuration.orientation
			val gridColumnCount =
				if (orientation == Configuration.ORIENTATION_LANDSCAPE)
					GRID_COLUMN_COUNT_LANDSCAPE
				else
					GRID_COLUMN_COUNT_PORTRAIT
			layoutManager = GridLayoutManager(this@OnboardingTemplateGalleryActivity, gridColumnCount)
		}
		// Registration lets onTemplateDataLoaded receive events; it is undone in onDestroy.
		sessionMutator.register(this)

		// Scoped to the activity lifecycle; on failure the exception is reported and the spinner
		// stays, since only onTemplateDataLoaded hides it.
		lifecycleScope.launchWhenCreated {
			try {
				val templateMetadataResponse = httpClient.loadTemplateMetadata()
				sessionMutator.setTemplateData(toAppModel(templateMetadataResponse))
			} catch (e: Exception) {
				exceptionLogger.reportFatalException(e)
			}
		}

		adjustHeaderAndFooterHeightIfLandscape()
	}

	override fun onDestroy() {
		super.onDestroy()
		sessionMutator.unregister(this)
		disposable.clear()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Store the selected items (to restore on config change).
		outState.putStringArray(
			BUNDLE_SELECTED_IDS_KEY, itemSelectedListener.selectedIds.toTypedArray()
		)
	}

	/**
	 * Only landscape overrides the header and footer heights; portrait keeps the layout's values.
	 * The casts require both views to sit in a RelativeLayout.
	 */
	private fun adjustHeaderAndFooterHeightIfLandscape() {

		val orientation = this.resources.configuration.orientation

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

			var params: RelativeLayout.LayoutParams
			var headerViewHeight = this.resources.getDimensionPixelSize(
				R.dimen.onboarding_template_gallery_header_height_landscape
			)
			params =
				viewBinding.headerDescriptionView.layoutParams as RelativeLayout.LayoutParams
			params.height = headerViewHeight
			// Reassigning layoutParams makes the view apply the new height.
			viewBinding.headerDescriptionView.layoutParams = params


			headerViewHeight = this.resources.getDimensionPixelSize(
				R.dimen.onboarding_template_gallery_footer_height_landscape
			)
			params =
				viewBinding.footerMessageView.layoutParams as RelativeLayout.LayoutParams
			params.height = headerViewHeight
			viewBinding.footerMessageView.layoutParams = params
		}
	}

	/**
	 * Hides the spinner and makes the adapter rebind every item once template data has been
	 * stored.
	 */
	@Subscribe fun onTemplateDataLoaded(event: TemplateDataLoadedEvent) {

		// Hide spinner
		viewBinding.loadingSpinner.visibility = View.GONE

		// Invalidate data
		viewBinding.templateGalleryRecyclerview.adapter?.notifyDataSetChanged()
	}

	/**
	 * Helper class to manage how many items the user has selected.
	 */
	inner class TemplateItemClickListener(val selectedIds: MutableSet<String> = mutableSetOf()) {

		/**
		 * Called when the user taps on an item.
		 */
		fun itemClicked(templateId: String) {

			// Determine state before/after (to see if we should proceed).
			val originallySelected = isSelected(templateId)
			val isSelected = originallySelected.not()
			// Only new selections are blocked at the cap; with a maximum of 5 and 5 selected,
			// tapping a sixth does nothing, while tapping a selected one still removes it.
			val disableSelectionState = isSelected && selectedIds.size == maxNumTemplates

			// User tried to select more than the maximum allowed.
			if (disableSelectionState)
				return

			// Remove the item (on un-select) or store it (on select).
			if (originallySelected)
				selectedIds.remove(templateId)
			else
				selectedIds.add(templateId)

			// Update app with new state
			refreshFooterMessage()
		}

		/**
		 * Queries this object for (is item selected).
		 */
		fun isSelected(templateId: String): Boolean {
			return selectedIds.contains(templateId)
		}

		fun refreshFooterMessage() {
			// With a minimum of 3: 0 selected gives 3, the start message; 1 selected gives 2, the
			// middle message; 3 or more gives 0 or less, the finish state.
			val xLeftToSelect = minNumTemplates - selectedIds.size

			val message: String

			// Clamped so extra picks beyond the minimum keep the bar full; for example, 4 selected
			// with a minimum of 3 shows progress 3.
			viewBinding.footerProgressBar.progress = min(selectedIds.size, minNumTemplates)
			if (xLeftToSelect <= 0) {
				message =
					getString(R.string.onboarding_template_gallery_footer_finish)
				viewBinding.footerMessageView.setTextColor(whiteColor)
				viewBinding.footerMessageView.setBackgroundColor(themeColor);
				viewBinding.footerMessageView.isClickable = true
			} else {
				message =
					if (xLeftToSelect == minNumTemplates) {
						resources.getString(
							R.string.onboarding_template_gallery_footer_start,
							minNumTemplates
						)
					} else {
						resources.getString(
							R.string.onboarding_template_gallery_footer_middle, xLeftToSelect
						)
					}
				viewBinding.footerMessageView.setTextColor(themeColor);
				viewBinding.footerMessageView.setBackgroundColor(whiteColor);
				// A non-clickable footer ignores taps, so cloning cannot start below the minimum.
				viewBinding.footerMessageView.isClickable = false
			}
			viewBinding.footerMessageView.text = message
		}
	}
}
