/*
 * Bottom sheet with a single action that flips whether other users' personal views are shown. The
 * current state comes from FragmentArguments: the label reads as hide when those views are
 * displayed and as show otherwise. A tap sends the inverted value to the activity-scoped
 * TableViewSwitcherViewModel and then closes the sheet. The sheet never observes the view model,
 * so its label reflects only the argument it was created with.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class ViewSwitcherTogglePersonalViewsBottomSheet : BottomSheetDialogFragment() {

    companion object : FragmentCompanionWithArguments<
        ViewSwitcherTogglePersonalViewsBottomSheet,
        FragmentArguments
    > {
        const val TAG: String = "ViewSwitcherTogglePersonalViewsBottomSheet"
    }

    @Parcelize
    data class FragmentArguments(
        val otherUsersPersonalViewsDisplayed: Boolean,
    ) : Parcelable

    /**
     * Scoped to the host activity, so the toggle reaches the same view model instance that the
     * activity and its other fragments use.
     */
    private val sharedViewModel by activityViewModels<TableViewSwitcherViewModel>()

    /**
     * Built with bind over the root returned by onCreateView, not by inflating again. onCreateView
     * keeps only the root and drops its own binding object.
     */
    private val viewBinding by viewBinding(FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentArguments = requireFragmentArguments()
        val resId =
            if (fragmentArguments.otherUsersPersonalViewsDisplayed)
                R.string.table_view_switcher_toggle_hide_personal_views_row_text
            else
                R.string.table_view_switcher_toggle_show_personal_views_row_text
        viewBinding.togglePersonalViewsCta.setText(resId)
        viewBinding.togglePersonalViewsCta.setOnClickListener {
            // The argument is inverted before it is sent. For example, if the views are displayed
            // (true), the tap passes false and hides them.
            sharedViewModel.toggleShowPersonalViews(fragmentArguments.otherUsersPersonalViewsDisplayed.not())
            // A sheet opened again needs new arguments carrying the updated state, because this
            // instance's label is never refreshed.
            dismiss()
        }
    }
}
