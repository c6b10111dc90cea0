/*
 * Shows an emoji picker in a modal bottom sheet that cannot be dragged, and hands the chosen emoji
 * back to a caller callback. Callers go through show, which sets the callback on a new fragment
 * before showing it. A pick wraps the picked string in Emoji, invokes the callback and dismisses
 * the sheet. The grid column count and the sheet's maximum width share the same dp cap.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.feat.rowactivity

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.BottomSheetDefaults
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.feat.rowactivity.databinding.FragmentEmojiPickerBottomSheetBinding
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EmojiPickerBottomSheetFragment : Hilt_EmojiPickerBottomSheetFragment() {
	/**
	 * Set only by show, so it is null on an instance the system recreates; a pick there just
	 * dismisses.
	 */
	private var onEmojiPicked: ((Emoji) -> Unit)? = null

	@Inject
	lateinit var recentEmojiProvider: RecentRowCommentReactionEmojiProvider

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.ModalBottomSheetDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = FragmentEmojiPickerBottomSheetBinding.inflate(
			/* inflater = */ inflater,
			/* parent = */ container,
			/* attachToParent = */ false,
		)
		binding.emojiPickerView.setRecentEmojiProvider(recentEmojiProvider)
		binding.emojiPickerView.setOnEmojiPickedListener {
			onEmojiPicked?.invoke(Emoji(it.emoji))
			dismiss()
		}
		// Screen width in dp is capped, then integer-divided by the column width: a 411 dp screen
		// under the cap gives 411 / 42 = 9 columns.
		val columnCount = DipUtils.pixelsToDips(
			requireContext(),
			Resources.getSystem().displayMetrics.widthPixels,
		)
			.toInt()
			.coerceAtMost(MAX_SHEET_WIDTH_DP) / COLUMN_WIDTH_DP
		binding.emojiPickerView.emojiGridColumns = columnCount
		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		if (savedInstanceState != null) {
			// Don't keep the sheet open when it is recreated from saved state
			dismiss()
		}
		return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
			behavior.apply {
				isDraggable = false
				// Expand the bottom sheet to half the screen height or the min height, whichever is largest
				val bottomSheetHeight = (Resources.getSystem().displayMetrics.heightPixels / 2)
					.coerceAtLeast(minimumValue = resources.getDimensionPixelSize(R.dimen.emoji_picker_bottom_sheet_min_height))
				maxHeight = bottomSheetHeight
				peekHeight = bottomSheetHeight
				// Peek and max height are equal, so the sheet opens fully expanded with no
				// collapsed state.
				skipCollapsed = true
				maxWidth = DipUtils.dipsToPixels(requireContext(), MAX_SHEET_WIDTH_DP).toInt()
			}
		}
	}

	companion object {
		fun show(
			activity: AppCompatActivity,
			onEmojiPicked: (Emoji) -> Unit,
		) {
			val fragmentManager = activity.supportFragmentManager
			EmojiPickerBottomSheetFragment().apply {
				this.onEmojiPicked = onEmojiPicked
			}.show(fragmentManager, "EmojiPickerBottomSheetFragment")
		}
	}
}

internal const val COLUMN_WIDTH_DP = 42

/**
 * Compose Material3 sheet max width in dp, truncated to an Int.
 */
internal val MAX_SHEET_WIDTH_DP = BottomSheetDefaults.SheetMaxWidth.value.toInt()
