/*
 * Provides one shared function object that turns an already inflated page view into its generated
 * binding.
 */
package com.telsavik.airtable.activity.homescreen.home

import android.view.View
import com.telsavik.airtable.databinding.FragmentHomescreenPageBinding

/**
 * Delegating the function type to the bind reference means invoking this object calls bind(view).
 */
object HomescreenHomeFragmentViewBinding :
    (View) -> FragmentHomescreenPageBinding by FragmentHomescreenPageBinding::bind
