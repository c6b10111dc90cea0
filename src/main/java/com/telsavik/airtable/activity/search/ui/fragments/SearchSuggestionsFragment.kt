/*
 * Shows two suggestion lists under search: recent search terms and recently opened records. Each
 * list comes from its own stream on the fragment-scoped view model, and onViewCreated collects
 * both. The first list from each stream sets its wrapper's visibility directly. Each emitted list
 * then goes to a bind method, which animates the wrapper and rebuilds its rows. Tapping a term
 * passes it to an activity-scoped view model, and tapping a record opens its detail view using the
 * fragment arguments' ids.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.plusAssign
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.activity.search.ui.components.SearchSuggestionRow
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.common.ui.lib.androidcore.utils.onFirst
import com.telsavik.airtable.databinding.FragmentSearchSuggestionsBinding
import com.telsavik.airtable.libdb.search.SearchTermEntity
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.util.ui.animateVisibilityTranslateYWithFade
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchSuggestionsFragment : Hilt_SearchSuggestionsFragment() {
    companion object : FragmentCompanionWithArguments<SearchSuggestionsFragment, SearchSuggestionsFragmentArgs>

    /**
     * Filled in by Hilt when the fragment attaches, so it is set before any row click can use it.
     */
    @Inject
    lateinit var navigator: Navigator
    /**
     * Binds to the view that onCreateView returns rather than inflating a new one.
     */
    private val viewBinding by viewBinding(FragmentSearchSuggestionsBinding::bind)

    /**
     * Scoped to this fragment, unlike the selection view model below, so its streams and deletes
     * are private to this screen.
     */
    private val viewModel: SearchSuggestionsViewModel by viewModels()

    /**
     * Scoped to the activity so that the selected search term is shared outside this fragment.
     */
    private val searchSuggestionSelectionViewModel: SearchSuggestionSelectionViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentSearchSuggestionsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the first emission sets the visibility directly, later ones animate it
        collectLatestWhileStarted(
            viewModel.streamMostRecentSearchTerms().onFirst(::setSearchTermsInitialVisibility),
            action = ::bindRecentSearchTerms
        )
        // Collected separately from the search-term stream, so each section updates and shows or
        // hides on its own.
        collectLatestWhileStarted(
            viewModel.streamRecentlyOpenedRowSuggestions().onFirst(::setRecentlyOpenedInitialVisibility),
            action = ::bindRecentlyOpenedRowSuggestions
        )
    }

    private fun newRecentlyOpenedSuggestionRow(suggestion: RowSuggestion): SearchSuggestionRow =
        SearchSuggestionRow(requireContext()).apply {
            // A blank or whitespace-only primary text falls back to the unnamed-record string for
            // the row's unit. For example, "  " shows that string, while "Q3 plan" shows as is.
            setSuggestionText(suggestion.primaryColumnText.takeIf { it.isNotBlank() }
                ?: context.getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, suggestion.rowUnit)
            )
            // Recently opened rows offer no delete, unlike search-term rows.
            setDeleteIsVisible(false)
            setIconLeft(R.drawable.ic_clock)
            setOnClickListener {
                // The qualified receiver is needed because inside apply, this is the row view. The
                // ids must come from the fragment's arguments.
                with(this@SearchSuggestionsFragment.requireFragmentArguments()) {
                    navigator.navigateToRecordDetailView(
                        context = requireContext(),
                        applicationId = applicationId.stringValue,
                        tableId = tableId.stringValue,
                        viewId = viewId.stringValue,
                        rowId = suggestion.rowId.stringValue,
                    )
                }
            }
        }

    private fun setSearchTermsInitialVisibility(recentSearchTerms: List<SearchTermEntity>) {
        viewBinding.recentSearchTermsWrapper.isVisible = recentSearchTerms.isNotEmpty()
    }
    private fun setRecentlyOpenedInitialVisibility(suggestions: List<RowSuggestion>) {
        viewBinding.recentlyOpenedWrapper.isVisible = suggestions.isNotEmpty()
    }

    private fun bindRecentlyOpenedRowSuggestions(suggestions: List<RowSuggestion>) {
        viewBinding.recentlyOpenedWrapper.animateVisibilityTranslateYWithFade(suggestions.isNotEmpty())
        // Every emission replaces the rows instead of appending to them. Without the clear, each
        // update would duplicate the list.
        viewBinding.recentlyOpenedList.removeAllViews()
        suggestions.forEach { suggestion ->
            viewBinding.recentlyOpenedList += newRecentlyOpenedSuggestionRow(suggestion)
        }
    }

    private fun bindRecentSearchTerms(recentSearchTerms: List<SearchTermEntity>) {
        viewBinding.recentSearchTermsWrapper.animateVisibilityTranslateYWithFade(recentSearchTerms.isNotEmpty())
        viewBinding.recentSearchTermsList.removeAllViews()
        recentSearchTerms.forEach { searchTermEntity ->
            viewBinding.recentSearchTermsList += SearchSuggestionRow(requireContext()).apply {
                setSuggestionText(searchTermEntity.searchTerm)
                setDeleteIsVisible(true)
                setIconLeft(R.drawable.ic_magnifying_glass)
                setOnDeleteClickListener {
                    // The row fades out first, and the delete is only requested once the animation
                    // ends. The list the stream emits after the delete then rebuilds the section.
                    animateVisibilityTranslateYWithFade(isVisible = false) {
                        viewModel.deleteRecentSearchTermById(searchTermEntity.id)
                    }
                }
                setOnClickListener {
                    // The fragment does not act on the choice itself. It only records the term in
                    // the shared model for whatever observes it at activity scope.
                    searchSuggestionSelectionViewModel.selectSuggestedSearchTerm(searchTermEntity.searchTerm)
                }
            }
        }
    }
}
