/*
 * Holder for the tutorial videos panel in the applications list; bindData sets nothing, so the
 * view passed to the constructor is shown as it is, whatever item is bound.
 */
package com.telsavik.airtable.viewHolder;

import com.telsavik.airtable.component.fragment.ListApplicationsFragment;
import com.telsavik.airtable.component.view.TutorialVideoDashboardView;

public class TutorialVideosDashboardItemViewHolder extends BaseRecyclerViewHolder<ListApplicationsFragment.ApplicationsAdapter.TutorialVideosDashboardItem> {

    public TutorialVideosDashboardItemViewHolder(TutorialVideoDashboardView itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ListApplicationsFragment.ApplicationsAdapter.TutorialVideosDashboardItem obj) {
    }
}
