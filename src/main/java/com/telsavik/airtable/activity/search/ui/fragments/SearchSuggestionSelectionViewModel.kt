/*
 * Exposes RecentSearchTermsSelectionPlugin as a view model, forwarding every member to a new
 * RecentSearchTermsSelectionDelegate.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SearchSuggestionSelectionViewModel @Inject constructor() : ViewModel(),
    RecentSearchTermsSelectionPlugin by RecentSearchTermsSelectionDelegate()
