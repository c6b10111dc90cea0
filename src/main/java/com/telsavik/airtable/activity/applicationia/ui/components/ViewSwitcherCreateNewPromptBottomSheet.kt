/*
 * Shows a bottom sheet that offers to create either a view or a view section, and reports the
 * choice back to its caller. Options come in through the companion's argument helpers and are read
 * lazily from the fragment's arguments. The section button and its divider are shown only when
 * canCreateNewViewSection is true. Each button sets the matching FragmentResult through the
 * companion's result keys, then dismisses the sheet.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithResults
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.FragmentViewSwitcherCreateNewPromptBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class ViewSwitcherCreateNewPromptBottomSheet: BottomSheetDialogFragment() {

    /**
     * Each option is a singleton object, so a receiver can tell which button was tapped with a
     * type check, and Parcelable lets the choice travel as a fragment result.
     */
    sealed interface FragmentResult: Parcelable {
        @Parcelize
        object CreateView: FragmentResult
        @Parcelize
        object CreateViewSection: FragmentResult
    }

    @Parcelize
    data class FragmentArguments(
        val canCreateNewView: Boolean,
        val canCreateNewViewSection: Boolean,
    ): Parcelable

    /**
     * Both companion interfaces use this one object, so callers pass arguments and listen for
     * results through the same helpers and the same fixed keys.
     */
    companion object: FragmentCompanionWithArguments<ViewSwitcherCreateNewPromptBottomSheet, FragmentArguments>,
        FragmentCompanionWithResults<ViewSwitcherCreateNewPromptBottomSheet, FragmentResult> {
        override val fragmentResultKey = "CreateNewViewPromptBottomSheet_fragment_result"
        override val fragmentBundleKey = "CreateNewViewPromptBottomSheet_fragment_result_bundle"

        const val TAG = "ViewSwitcherCreateNewPromptBottomSheet"
    }

    /**
     * Lazy, so the arguments are first read in onViewCreated rather than at construction, when no
     * arguments bundle is attached yet.
     */
    private val fragmentArguments by lazy { requireFragmentArguments() }

    /**
     * Binds to the root already inflated in onCreateView instead of inflating a second copy.
     */
    private val viewBinding by viewBinding(FragmentViewSwitcherCreateNewPromptBottomSheetBinding::bind)

    /**
     * attachToParent is false because the dialog fragment adds the returned root to its window
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentViewSwitcherCreateNewPromptBottomSheetBinding.inflate(
        inflater,
        container,
        false
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Divider and section button follow the same flag, so the divider is never left on its
            // own when the section option is hidden.
            divider.visibility = if (fragmentArguments.canCreateNewViewSection) VISIBLE else GONE
            createSectionCta.visibility = if (fragmentArguments.canCreateNewViewSection) VISIBLE else GONE

            // The result is set before dismiss, so the caller still gets the choice even though
            // the sheet closes right after.
            createViewCta.setOnClickListener {
                setFragmentResult(FragmentResult.CreateView)
                dismiss()
            }

            createSectionCta.setOnClickListener {
                setFragmentResult(
                    FragmentResult.CreateViewSection
                )
                dismiss()
            }
        }
    }

}
