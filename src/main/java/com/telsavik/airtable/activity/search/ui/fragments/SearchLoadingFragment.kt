package com.telsavik.airtable.activity.search.ui.fragments

import androidx.fragment.app.Fragment
import com.telsavik.airtable.R

/**
 * Fragment shown while a search result is loading.
 */
class SearchLoadingFragment : Fragment(R.layout.fragment_search_loading)
