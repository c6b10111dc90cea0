/*
 * Supplies ViewPager2 with one fragment per HomescreenPageType.PageIndex entry and picks the
 * fragment class from the entry at the requested position. The page count and the position mapping
 * both follow that enum's declaration order, so reordering the enum reorders the pages.
 */
package com.telsavik.airtable.activity.homescreen.ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment
import com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment
import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.component.applicationslist.ListApplicationsFragment

class HomescreenViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    // The field listApplicationsArgument exists to set an argument for only the next constructed
    // ListApplicationsFragment; it is cleared once used.
    private var listApplicationsArgument: ListApplicationsFragment.Argument? = null

    override fun getItemCount(): Int = HomescreenPageType.PageIndex.values().size

    override fun createFragment(position: Int): Fragment {
        // position indexes the enum values array directly, so a position outside 0 until
        // getItemCount() throws ArrayIndexOutOfBoundsException.
        return when (HomescreenPageType.PageIndex.values()[position]) {
            HomescreenPageType.PageIndex.HOME -> HomescreenHomeFragment()
            HomescreenPageType.PageIndex.BROWSE -> {
                // A pending argument is used once and then cleared, so a later recreation of the
                // Browse page falls back to the no-argument constructor.
                listApplicationsArgument?.let {
                    listApplicationsArgument = null
                    ListApplicationsFragment.newInstance(it) as ListApplicationsFragment
                } ?: ListApplicationsFragment()
            }
            HomescreenPageType.PageIndex.NOTIFICATIONS -> HomescreenNotificationsFragment()
        }
    }
}
