/*
 * Shows the screen for a search with no results and forwards taps on its reset button to a
 * SearchNoResultsViewModel scoped to the host activity. The reset request is kept in state shared
 * with that activity rather than owned by this fragment. The layout is inflated in onCreateView,
 * and the binding is only read from onViewCreated on.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.FragmentNoSearchResultsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchNoResultsFragment : Hilt_SearchNoResultsFragment() {

    /**
     * Binds to the view that onCreateView returned rather than inflating a second copy.
     */
    private val viewBinding by viewBinding(FragmentNoSearchResultsBinding::bind)
    /**
     * Activity scope means every fragment of the same activity gets this one instance, which
     * outlives this fragment.
     */
    private val viewModel by activityViewModels<SearchNoResultsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentNoSearchResultsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.resetSearchTermButton.setOnClickListener {
            viewModel.resetSearch()
        }
    }
}
