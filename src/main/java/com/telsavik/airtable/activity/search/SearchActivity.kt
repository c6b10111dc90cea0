/*
 * Runs a search screen with a search bar, an overlay container for loading, no-result and
 * suggestion states, and a fragment container that shows results as a grid, kanban or gallery
 * view. Each state from SearchViewModel goes through handleNonResultStates, which shows overlays
 * and drops non-result states, then onNewViewType when the view type changes, and finally
 * handleSearchResult, which sends rows and the term to the fragment held in airtableViewFragment.
 * Typing, the barcode scanner and a chosen suggestion all set the term through
 * searchViewModel.setSearchTerm, and streamSearchTerm writes it back into the bar. The top-level
 * helpers build the view fragments with isFromSearch set and hold the shared animation and
 * keyboard rules.
 */
package com.telsavik.airtable.activity.search

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerSearchActivityContract
import com.telsavik.airtable.activity.search.ui.fragments.SearchLoadingFragment
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsFragment
import com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsViewModel
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionSelectionViewModel
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsFragment
import com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsFragmentArgs
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.utils.observeTypeChanged
import com.telsavik.airtable.common.ui.utils.hideKeyboard
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.shared.AirtableViewFragment
import com.telsavik.airtable.databinding.ActivitySearchBinding
import com.telsavik.airtable.navigation.core.IntentKey
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking because the binding is only touched from activity
     * callbacks on the main thread; setContentView is its first access, so it is inflated there.
     */
    private val viewBinding: ActivitySearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * These view models are scoped to this activity, so any caller scoped to the same activity
     * gets the same instance and can exchange events with it.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    private val airtableViewUIEventViewModel by viewModels<AirtableViewUiEventViewModel>()
    private val searchSuggestionSelectionViewModel by viewModels<SearchSuggestionSelectionViewModel>()
    private val noSearchResultsViewModel by viewModels<SearchNoResultsViewModel>()

    /**
     * Set only after the view fragment's transaction has committed, so handleSearchResult never
     * renders into a fragment that is not yet attached.
     */
    private var airtableViewFragment: AirtableViewFragment? = null

    /**
     * Assigned in onCreate; launchBarcodeScanner is reachable only through the search bar
     * listener, which is registered after this assignment.
     */
    private lateinit var barcodeScannerLauncher: ActivityResultLauncher<IntentKey.BarcodeScanner.Search>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Non-result states (loading, no results, suggestions) are rendered as overlays;
        // only actual search results are passed further down.
        collectWhileStarted(
            searchViewModel.streamSearchResultState()
                .mapNotNull(::handleNonResultStates)
                // A new view type requires the underlying view fragment to switch.
                .observeTypeChanged(::onNewViewType)
        ) { searchResult ->
            // Forwards search results (like rows) to the inner fragment within the view
            handleSearchResult(searchResult)
        }

        // Search bar updates are driven from the view model: a term set by a suggestion or the
        // scanner, for example "abc", is emitted by streamSearchTerm and written into the bar by
        // onSearchTermUpdated.
        collectLatestWhileStarted(
            searchViewModel.streamBarcodeSearchEnabled(),
            action = viewBinding.searchBar::setBarcodeSearchingEnabled
        )
        collectLatestWhileStarted(searchViewModel.streamSearchTerm(), action = ::onSearchTermUpdated)
        // UI events are collected for the whole created state rather than only while started; the
        // keyboard is hidden first, then the event is forwarded to the view model.
        collectWhileCreated(
            airtableViewUIEventViewModel.streamUiEvents()
                .onEach { event ->
                    if (event.shouldHideKeyboard()) {
                        // Per shouldHideKeyboard, only ContentScrolled events hide the keyboard.
                        viewBinding.searchBar.hideKeyboard()
                    }
                },
            searchViewModel::handleAirtableViewUiEvent
        )
        // registerForActivityResult must be called before the activity is started, which is why it
        // sits in onCreate and not in launchBarcodeScanner.
        barcodeScannerLauncher = registerForActivityResult(
            BarcodeScannerSearchActivityContract(navigator)
        ) { searchString ->
            if (searchString != null) {
                // A null result, such as a cancelled scan, leaves the current term unchanged.
                searchViewModel.setSearchTerm(searchString)
            }
        }

        collectWhileStarted(
            noSearchResultsViewModel.resetSearchStream
                .filterNotNull()
        ) {
            // Clears the bar and refocuses it so the user can type a new query right away.
            viewBinding.searchBar.setSearchTerm("")
            viewBinding.searchBar.focusTextView()
            // Acknowledged after the bar is updated so that the view model can consume the reset
            // request.
            noSearchResultsViewModel.onSearchReset()
        }

        collectWhileStarted(
            searchSuggestionSelectionViewModel.streamSuggestedSearchTermSelection()
                .filterNotNull()
        ) { filledInSuggestedSearchTerm ->
            searchViewModel.setSearchTerm(filledInSuggestedSearchTerm)
            // Cleared after the term is applied so that the same selection is consumed by the view
            // model once handled.
            searchSuggestionSelectionViewModel.clearSuggestedSearchTerm()
        }

        // Going through the dispatcher lets any registered back callbacks handle the cancel first.
        viewBinding.cancelButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        with(viewBinding.searchBar) {
            setSearchTermChangedListener { query ->
                searchViewModel.setSearchTerm(query)
            }
            setOnBarcodeSearchClickListener { launchBarcodeScanner() }
            setOnKeyboardSearchPressedListener {
                // Only a keyboard search action saves the term; ordinary typing only updates it.
                searchViewModel.saveCurrentSearchTerm()
            }
        }
    }

    /**
     * Returns the state only when it is a SearchResult, so mapNotNull drops every overlay state
     * before view switching and rendering. None of these transactions is added to the back stack,
     * and commitNow applies each one synchronously, so the overlay matches the state before the
     * next emission is handled.
     */
    private fun handleNonResultStates(
        state: SearchActivityViewState
    ): SearchActivityViewState.SearchResult? {
        return when (state) {
            is SearchActivityViewState.SearchResult -> {
                // A real result removes whichever overlay is showing; if none exists this is a
                // no-op.
                clearFragmentsWithTag(OVERLAY_FRAGMENT_TAG)
                state
            }

            is SearchActivityViewState.Loading -> {
                val tx = supportFragmentManager.beginTransaction()
                tx.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                // replace removes any earlier overlay in the container, so at most one overlay is
                // shown at a time.
                tx.replace(
                    R.id.overlay_container,
                    SearchLoadingFragment(),
                    OVERLAY_FRAGMENT_TAG
                )
                tx.commitNow()
                null
            }

            is SearchActivityViewState.NoSearchResults -> {
                val tx = supportFragmentManager.beginTransaction()
                tx.setSlideWithFadeAnimations()
                tx.replace(
                    R.id.overlay_container,
                    SearchNoResultsFragment(),
                    OVERLAY_FRAGMENT_TAG
                )
                tx.commitNow()
                null
            }

            is SearchActivityViewState.SearchSuggestions -> {
                val tx = supportFragmentManager.beginTransaction()
                // An enter animation of 0 means the suggestions appear without animation, while
                // the slide-out still plays when they are replaced or removed.
                tx.setCustomAnimations(
                    0,
                    R.anim.slide_out_top_with_fade
                )
                tx.replace(
                    R.id.overlay_container,
                    SearchSuggestionsFragment.newInstance(
                        SearchSuggestionsFragmentArgs(
                            applicationId = state.metadata.applicationId,
                            tableId = state.metadata.tableId,
                            viewId = state.metadata.viewId,
                        ),
                    ),
                    OVERLAY_FRAGMENT_TAG
                )
                tx.commitNow()

                // The bar is focused so typing can continue while suggestions are shown.
                viewBinding.searchBar.focusTextView()

                null
            }
        }
    }

    /**
     * Maps the result subtype to a matching view fragment built from its metadata;
     * UnknownViewResult produces no fragment.
     */
    private fun onNewViewType(searchResult: SearchActivityViewState.SearchResult) {
        val newFragment: AirtableViewFragment? = when (searchResult) {
            is SearchActivityViewState.SearchResult.GridViewResult -> newGridViewFragmentInstance(
                searchResult.metadata
            ) as AirtableViewFragment

            is SearchActivityViewState.SearchResult.KanbanViewResult -> newKanbanViewFragmentInstance(
                searchResult.metadata
            ) as AirtableViewFragment

            is SearchActivityViewState.SearchResult.GalleryViewResult -> newGalleryViewFragmentInstance(
                searchResult.metadata
            ) as AirtableViewFragment

            is SearchActivityViewState.SearchResult.UnknownViewResult -> null
        }

        if (newFragment == null) {
            // Clear the fragment for unknown search results
            clearFragmentsWithTag(ACTIVE_VIEW_FRAGMENT_TAG)
            // Returning here skips the transaction and the field assignment below.
            return
        }

        // The ACTIVE_VIEW_FRAGMENT_TAG tag lets clearFragmentsWithTag find this fragment later for
        // removal.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                newFragment,
                ACTIVE_VIEW_FRAGMENT_TAG
            )
            .commitNow()

        airtableViewFragment = newFragment
    }

    private fun handleSearchResult(searchResult: SearchActivityViewState.SearchResult) {
        // If no view fragment has been set yet, the result is dropped.
        val fragment = airtableViewFragment ?: return
        // Rows are rendered before the term is passed, in that fixed order, for every emitted
        // result.
        fragment.renderRows(searchResult.searchResults)
        fragment.setSearchTerm(searchResult.searchTerm)
    }

    private fun launchBarcodeScanner() {
        barcodeScannerLauncher.launch(IntentKey.BarcodeScanner.Search)
    }

    /**
     * Removes the fragment with the given tag using the slide-with-fade animation, and does
     * nothing when no fragment carries that tag.
     */
    private fun clearFragmentsWithTag(fragmentTag: String) {
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let { existingFragment ->
            val tx = supportFragmentManager.beginTransaction()
            tx.setSlideWithFadeAnimations()
            tx.remove(existingFragment)
            tx.commitNow()
        }
    }

    private fun onSearchTermUpdated(searchTerm: String) {
        // Keeps the bar in step with the term held by the view model, including terms that did not
        // come from typing.
        viewBinding.searchBar.setSearchTerm(searchTerm)
    }

    companion object : ActivityExtrasIntentKeyCompanion<SearchActivity, IntentKey.Search> {
        /**
         * The two tags keep the view fragment and the overlay fragment separate for lookups, even
         * though they live in different containers.
         */
        private const val ACTIVE_VIEW_FRAGMENT_TAG = "active_view_fragment"
        private const val OVERLAY_FRAGMENT_TAG = "overlay_fragment"
    }
}

/**
 * Constructs a new [GalleryViewFragment] with Search Arguments
 */
internal fun newGalleryViewFragmentInstance(metadata: SearchMetadata) =
    GalleryViewFragment.newInstance(
        GalleryViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isFromSearch = true
        )
    )

/**
 * Constructs a new [KanbanViewFragment] with Search Arguments
 */
internal fun newKanbanViewFragmentInstance(metadata: SearchMetadata) =
    KanbanViewFragment.newInstance(
        KanbanViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isFromSearch = true
        )
    )

/**
 * Constructs a new [GridViewFragment] with Search Arguments
 */
internal fun newGridViewFragmentInstance(metadata: SearchMetadata) =
    GridViewFragment.newInstance(
        GridViewFragmentArguments(
            metadata.applicationId,
            metadata.tableId,
            metadata.viewId,
            columnEditingEnabled = false,
            isFromSearch = true
        )
    )

/**
 * Provides animations for this search view
 */
internal fun FragmentTransaction.setSlideWithFadeAnimations() =
    setCustomAnimations(
        R.anim.slide_in_top_with_fade,
        R.anim.slide_out_top_with_fade,
    )

/**
 * Defines whether a search view UI event should result in closing the keyboard
 */
internal fun AirtableViewUiEvent.shouldHideKeyboard() =
    when (this) {
        is AirtableViewUiEvent.ContentScrolled -> true
        else -> false
    }
