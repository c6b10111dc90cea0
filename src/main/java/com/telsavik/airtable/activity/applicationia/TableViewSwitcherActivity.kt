/*
 * Hosts a switcher that shows an app's tables as tabs over a ViewPager2, with a side drawer that
 * lists the same tables. The view model's style, pager, drawer and permission streams feed the
 * render methods. Tab selections go back to the view model as the selected table id. Results from
 * child fragments and sheets open further sheets, start editors, or finish with an Intent whose
 * TableViewSwitcherActivityResult sits under EXTRA_VIEW_SWITCHER_RESULT. Back and up both call
 * setResultOnBack first, so the caller learns about a table change.
 */
package com.telsavik.airtable.activity.applicationia

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.applicationia.model.ApplicationStyle
import com.telsavik.airtable.activity.applicationia.model.NavigationViewTableRowInfo
import com.telsavik.airtable.activity.applicationia.model.PermissionState
import com.telsavik.airtable.activity.applicationia.model.TableViewSwitcherViewPagerState
import com.telsavik.airtable.activity.applicationia.ui.TableViewsCollectionAdapter
import com.telsavik.airtable.activity.applicationia.ui.ViewsListFragment
import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherCreateNewPromptBottomSheet
import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherCreateSectionDialogHandler
import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherNavigationView
import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherTogglePersonalViewsBottomSheet
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.ext.setColors
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.companions.listenForResultFromFragment
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview.CreateViewBottomSheet
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview.CreateViewPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionBottomSheet
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenterImpl
import com.telsavik.airtable.databinding.ActivityTableViewSwitcherBinding
import com.telsavik.airtable.databinding.ViewTableViewSwitcherTabBinding
import com.telsavik.airtable.lib.activitydelegates.SubstantialUndoableActionActivityPlugin
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Hilt injects the fields below before onCreate runs. For the undo plugin, this activity serves as
 * the activity and the binding root as the snackbar container.
 */
@AndroidEntryPoint
class TableViewSwitcherActivity : Hilt_TableViewSwitcherActivity(), SubstantialUndoableActionActivityPlugin {

	@Inject
	lateinit var tableEventLogger: TableEventLogger

	@MainDispatcher
	@Inject
	lateinit var mainDispatcher: CoroutineDispatcher

	@Inject
	lateinit var createSectionHandler: ViewSwitcherCreateSectionDialogHandler

	@Inject
	lateinit var editViewSectionPresenter: EditViewSectionPresenterImpl

	@Inject
	override lateinit var substantialUndoableActionRepository: SubstantialUndoableActionRepository

	/**
	 * Read from the launch intent on first access, which happens in setResultOnBack.
	 * extractArguments throws if the extra is absent, so a missing key only surfaces when the user
	 * leaves.
	 */
	private val tableViewSwitcherIntentKey by lazy(LazyThreadSafetyMode.NONE) { extractArguments() }

	private val viewModel: TableViewSwitcherViewModel by viewModels()

	/**
	 * Inflated on first use. The first use is setContentView in onCreate, where layoutInflater is
	 * available.
	 */
	private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityTableViewSwitcherBinding.inflate(layoutInflater) }

	/**
	 * Built during construction from the fragment manager and lifecycle. Its tables list drives
	 * both the pager pages and the tab titles.
	 */
	private val viewPagerAdapter = TableViewsCollectionAdapter(
		fragmentManager = supportFragmentManager,
		lifecycle = lifecycle
	)

	private val createViewSheetPresenter = CreateViewPresenterImpl()

	/**
	 * Enabled from the start, so every system back press goes through setResultOnBack and then
	 * finish instead of the default back handling.
	 */
	private val onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
		override fun handleOnBackPressed() {
			setResultOnBack()
			finish()
		}
	}

    override val activity: AirtableBaseActivity
        get() = this

	override val snackbarContainer: View
		get() = viewBinding.root

	/**
	 * The content view must be set before initUi touches views. Fragment result listeners are
	 * registered before the streams start rendering.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(viewBinding.root)
		initUi()
		initFragmentListener()
		collectFromViewStates()
	}

	/**
	 * Records a possible table-change result before the default up handling runs.
	 */
	override fun onSupportNavigateUp(): Boolean {
		setResultOnBack()
		return super.onSupportNavigateUp()
	}

	/**
	 * Both listeners are scoped to this activity's lifecycle.
	 */
	private fun initFragmentListener() {
		supportFragmentManager.listenForResultFromFragment(
			fragmentCompanion = ViewsListFragment,
			lifecycleOwner = this,
		) {
			handleListFragmentResult(it)
		}

		supportFragmentManager.listenForResultFromFragment(
			fragmentCompanion = ViewSwitcherCreateNewPromptBottomSheet,
			lifecycleOwner = this,
		) {
			handleCreateSheetFragmentResult(it)
		}
	}

	private fun initUi() = with(viewBinding) {
		onBackPressedDispatcher.addCallback(onBackPressedCallback)
		openDrawerButton.setOnClickListener { contentViewDrawerLayout.openDrawer(GravityCompat.START) }
		tableViewsViewpager.adapter = viewPagerAdapter

		// The caret decorator is added once here. The table-selection listener is instead removed
		// and re-added on every pager render.
		tabLayout.addOnTabSelectedListener(decorateSelectedTabListener)
		// autoRefresh is true, so the mediator rebuilds tabs on adapter changes by itself;
		// each tab's custom view is inflated here and reads its name from the adapter's
		// tables at that position.
		TabLayoutMediator(
			tabLayout,
			tableViewsViewpager,
			true,
			true, // autoRefresh
		) { tab, position ->
			val binding = ViewTableViewSwitcherTabBinding.inflate(LayoutInflater.from(this@TableViewSwitcherActivity))
			// Indexes the adapter's tables directly by tab position, so the tables list must match
			// the adapter's page count.
			binding.tableViewSwitcherTabTextview.text = viewPagerAdapter.tables[position].name
			tab.customView = binding.root
		}.attach()

		setSupportActionBar(toolbar)
		supportActionBar?.apply {
			setHomeAsUpIndicator(R.drawable.ic_arrow_left)
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(true)
			setDisplayShowHomeEnabled(true)
		}

		tableNavigationView.run {
			rowClickedListener = ViewSwitcherNavigationView.OnRowClickedListener { navigationId ->
				contentViewDrawerLayout.closeDrawer(GravityCompat.START)
				// Maps the drawer row id to a tab index. getTabAt returns null for an index out of
				// range, and then no tab is selected.
				val initialTablePosition = tableNavigationView.getTableListPosition(tableId = navigationId)
				val initialTab = tabLayout.getTabAt(initialTablePosition)
				initialTab?.select()
			}
			// Adding a table is not done here: the switcher finishes with a CreateNewEmptyTable
			// result for the caller to handle.
			onAddTableClickedListener = {
				setResult(RESULT_OK, createNewTableResultIntent())
				finish()
			}
		}
	}

	/**
	 * The style and pager streams are collected on the injected main dispatcher. The drawer and
	 * permission streams are collected without that argument.
	 */
	private fun collectFromViewStates() = with(viewModel) {
		collectLatestWhileStarted(applicationStyleStream, mainDispatcher) { renderToolbar(it) }
		collectLatestWhileStarted(viewPagerListStream, mainDispatcher) { renderViewPager(it) }
		collectLatestWhileStarted(sideDrawerListStream) { updateNavigationView(it.viewSwitcherTableList) }
		collectLatestWhileStarted(permissionsStream) { updatePermissionSensitiveUi(it) }
	}

	private fun renderToolbar(applicationStyle: ApplicationStyle) {
		viewBinding.toolbar.run {
			title = applicationStyle.title
			val colorDefinition = applicationStyle.color.appBarColors(this@TableViewSwitcherActivity)
			setColors(colorDefinition.backgroundColor, colorDefinition.contentColor)

			/**
			 * The status bar takes the app bar background color.
			 */
			setStatusBarColor(colorDefinition.backgroundColor)
		}
	}

	private fun setLoadingVisibility(shouldShow: Boolean) = with(viewBinding) {
		loadingSpinner.isVisible = shouldShow
	}

	private fun renderViewPager(state: TableViewSwitcherViewPagerState) {

		// An empty page list means data is not loaded yet. The spinner stays up and the pager and
		// tabs are left untouched.
		if (state.pageMetadataList.isEmpty()) {
			setLoadingVisibility(true)
			return
		}
		setLoadingVisibility(false)

		viewBinding.openDrawerButton.isVisible = true
		// The selection listener is detached while the tables are replaced. Without this, tab
		// selections fired by the rebuild would reach viewModel.updateSelectedTableId.
		viewBinding.tabLayout.removeOnTabSelectedListener(selectActiveTableTabListener)
		viewPagerAdapter.tables = state.pageMetadataList
		viewBinding.tabLayout.addOnTabSelectedListener(selectActiveTableTabListener)

		// When the state names a table, the pager jumps there without animation. This happens
		// after the tables are set, so the lookup sees the new list.
		state.tableIdToNavigateTo?.let { tableId ->
			selectInitialTablePage(tableId.stringValue)
		}

		// Posted so it runs after the new tabs are laid out. It scrolls the strip to the selected
		// tab with zero offset and no indicator update.
		viewBinding.tabLayout.post {
			viewBinding.tabLayout.setScrollPosition(viewBinding.tabLayout.selectedTabPosition, 0F, false)
		}
	}

	private fun updateNavigationView(tableList: List<NavigationViewTableRowInfo>) {
		// An empty list hides and disables the drawer view instead of showing an empty list.
		if (tableList.isEmpty()) {
			viewBinding.tableNavigationView.isVisible = false
			viewBinding.tableNavigationView.isEnabled = false
		} else {
			viewBinding.tableNavigationView.isVisible = true
			viewBinding.tableNavigationView.isEnabled = true
			viewBinding.tableNavigationView.setTablesList(tableList)
		}
	}

	/**
	 * Runs on every permission emission. The click listener is replaced each time, so the prompt
	 * sheet always gets the latest flags.
	 */
	private fun updatePermissionSensitiveUi(permission: PermissionState) = with(viewBinding) {

		tableNavigationView.setAddTableVisibility(permission.canAddNewTable)

		createCtaContainer.isVisible = permission.canCreateNewView

		createCtaContainer.setOnClickListener {
			ViewSwitcherCreateNewPromptBottomSheet
				.newInstance(
					ViewSwitcherCreateNewPromptBottomSheet.FragmentArguments(
						canCreateNewView = permission.canCreateNewView,
						canCreateNewViewSection = permission.canCreateNewViewSection,
					),
				)
				.show(supportFragmentManager, ViewSwitcherCreateNewPromptBottomSheet.TAG)
		}
	}

	/**
	 * Moves the pager to the given table if it is in the list.
	 */
	private fun selectInitialTablePage(tableId: String) {
		// indexOfFirst yields -1 when the id is absent, and indices.contains rejects it. For
		// example, with three tables and an unknown id, -1 is not in 0..2, so the pager stays
		// where it is.
		val tablePosition = viewPagerAdapter.tables.indexOfFirst { it.tableId == tableId }
		if (viewPagerAdapter.tables.indices.contains(tablePosition)) {
			viewBinding.tableViewsViewpager.setCurrentItem(tablePosition, false)
		}
	}

	/**
	 * Returns an empty string when the current item has no table, for example before any tables
	 * load.
	 */
	private fun ViewPager2.selectedTableId() =
		viewPagerAdapter
			.tables
			.getOrNull(currentItem)
			?.tableId
			.orEmpty()

	/**
	 * Keeps the view model's selected table in step with the tab the user picks.
	 */
	private val selectActiveTableTabListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab) {
			val selectedTableId = viewPagerAdapter.tableIdForIndex(index = tab.position)
			// Null or empty ids from the adapter are ignored.
			if (!selectedTableId.isNullOrEmpty()) {
				viewModel.updateSelectedTableId(tableId = selectedTableId)
			}
		}

		// Tapping the already selected tab opens the metadata editor for the pager's current
		// table.
		override fun onTabReselected(tab: TabLayout.Tab) {
			val selectedTableId = viewBinding.tableViewsViewpager.selectedTableId()
			navigator.start(this@TableViewSwitcherActivity, IntentKey.EditTableMetadata(selectedTableId))
		}

		override fun onTabUnselected(tab: TabLayout.Tab) = Unit
	}

	/**
	 * Shows the caret only on the selected tab.
	 */
	private val decorateSelectedTabListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabReselected(tab: TabLayout.Tab) = Unit

		// The binding is rebuilt from the tab's custom view on each call. Tabs without a custom
		// view yield null, and the caret update is skipped.
		private fun getViewBinding(tab: TabLayout.Tab): ViewTableViewSwitcherTabBinding? {
			val customView = tab.customView ?: return null
			return ViewTableViewSwitcherTabBinding.bind(customView)
		}

		override fun onTabSelected(tab: TabLayout.Tab) {
			getViewBinding(tab)?.tableViewSwitcherTabCaret?.isVisible = true
		}

		override fun onTabUnselected(tab: TabLayout.Tab) {
			getViewBinding(tab)?.tableViewSwitcherTabCaret?.isVisible = false
		}
	}

	/**
	 * Runs at construction, before onCreate, so the undo plugin is tied to the lifecycle from the
	 * start.
	 */
	init {
		attachToLifecycle()
	}

	/**
	 * Each result type from the views list maps to one action: start an editor, finish with a
	 * destination, open a sheet, or show an error.
	 */
	private fun handleListFragmentResult(result: ViewsListFragment.FragmentResult) {
		when (result) {
			is ViewsListFragment.FragmentResult.EditViewMetadata ->
				navigator.start(
					this,
					IntentKey.EditViewMetadataV2(
						tableId = result.destinationTableId,
						viewId = result.destinationViewId
					)
				)

			is ViewsListFragment.FragmentResult.NavigateToView -> {
				// Finishes with both table and view ids, so the caller can open that exact view.
				setResult(
					RESULT_OK,
					createNavigateResultIntent(
						result.destinationTableId,
						result.destinationViewId
					)
				)
				finish()
			}

			is ViewsListFragment.FragmentResult.EditSectionMetadata -> {
				// The presenter decides whether the section sheet should open. The presenter is
				// attached to the new sheet before it is shown.
				val shouldOpenSheet =
					editViewSectionPresenter.setViewSection(result.tableId, result.viewSectionId.stringValue)
				if (shouldOpenSheet) {
					EditViewSectionBottomSheet().apply {
						editViewSectionPresenter.onAttach(this)
					}.show(supportFragmentManager, EditViewSectionBottomSheet.TAG)
				}
			}

			is ViewsListFragment.FragmentResult.UnsupportedViewClicked -> {
				// The unsupported view is logged before the user sees the generic error dialog.
				tableEventLogger.logViewOpenUnsupported(viewId = result.viewId.stringValue, viewType = result.viewType)
				val unsupportedViewErrorMessage = resources.getString(R.string.view_not_available)
				ErrorDialogUtils.showErrorDialog(
					this,
					unsupportedViewErrorMessage,
				)
			}
			// The sheet starts from the view model's current setting for showing other users'
			// personal views.
			ViewsListFragment.FragmentResult.FilterSettingsClicked -> {
				ViewSwitcherTogglePersonalViewsBottomSheet
					.newInstance(
						ViewSwitcherTogglePersonalViewsBottomSheet.FragmentArguments(
							otherUsersPersonalViewsDisplayed = viewModel.otherUsersPersonalViewsDisplayed,
						),
					)
					.show(supportFragmentManager, ViewSwitcherTogglePersonalViewsBottomSheet.TAG)
			}
		}
	}

	private fun handleCreateSheetFragmentResult(result: ViewSwitcherCreateNewPromptBottomSheet.FragmentResult) {
		when (result) {
			// A new sheet is created each time, and the shared presenter is attached to it before
			// show.
			ViewSwitcherCreateNewPromptBottomSheet.FragmentResult.CreateView -> {
				CreateViewBottomSheet().apply {
					createViewSheetPresenter.onAttach(this)
				}.show(supportFragmentManager, CreateViewBottomSheet.TAG)
			}
			ViewSwitcherCreateNewPromptBottomSheet.FragmentResult.CreateViewSection -> {
				// Uses the pager's current table id, which is an empty string if no table is
				// loaded.
				createSectionHandler.showViewSectionCreateDialog(
					this,
					viewBinding.tableViewsViewpager.selectedTableId()
				)
			}
		}

	}

	/**
	 * A result is set only when the table changed. For example, if the launch key held tableA and
	 * the pager shows tableB, the result is NavigateToDestination(tableB, null). If the pager
	 * shows tableA or an empty string, no result is set here.
	 */
	private fun setResultOnBack() {

		val selectedTableId = viewBinding.tableViewsViewpager.selectedTableId()

		if (selectedTableId.isNotEmpty() && selectedTableId != tableViewSwitcherIntentKey.initialTableId) {
			setResult(
				RESULT_OK,
				createNavigateResultIntent(selectedTableId)
			)
		}
	}

	private fun extractArguments(): IntentKey.TableViewSwitcher {
		// API 33 and above uses the typed getParcelableExtra overload, and older versions use the
		// untyped one. A null result from either path throws IllegalArgumentException.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getParcelableExtra(
				ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION,
				IntentKey.TableViewSwitcher::class.java
			)
		} else {
			intent.getParcelableExtra<IntentKey.TableViewSwitcher>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
		}
			?: throw IllegalArgumentException(
				"extra_activity_companion is required but is null. " +
					"Please use getIntent(context: Context, intentKey: EXTRA) " +
					"method to start " + javaClass.name + "."
			)
	}

	/**
	 * Resolves the TableViewSwitcher intent key to this activity. It also builds the result
	 * intents returned to the caller.
	 */
	companion object : IntentResolver<IntentKey.TableViewSwitcher>,
		ActivityExtrasIntentKeyCompanion<TableViewSwitcherActivity, IntentKey.TableViewSwitcher> {

		/**
		 * The single extra key under which every result payload is stored.
		 */
		const val EXTRA_VIEW_SWITCHER_RESULT = "extra_view_switcher_result"

		/**
		 * With destinationViewId left null, the result names only a table.
		 */
		private fun createNavigateResultIntent(
			destinationTableId: String,
			destinationViewId: ViewId? = null,
		) = createActivityResultIntent(
			TableViewSwitcherActivityResult.NavigateToDestination(
				destinationTableId,
				destinationViewId
			)
		)

		private fun createNewTableResultIntent() = createActivityResultIntent(
			TableViewSwitcherActivityResult.CreateNewEmptyTable
		)

		/**
		 * Wraps any result payload in a fresh Intent under EXTRA_VIEW_SWITCHER_RESULT.
		 */
		private fun createActivityResultIntent(payload: TableViewSwitcherActivityResult) = Intent().apply {
			putExtra(EXTRA_VIEW_SWITCHER_RESULT, payload)
		}
	}
}
