/*
 * Binds the two kinds of view switcher rows and reacts to the drag state reported through
 * ItemTouchHelperViewHolder. View rows show the name, type icon, selection background, owner and
 * lock markers. Views not viewable on mobile are dimmed and their taps go to a separate callback.
 * While a row is dragged it shows a gray border foreground, and the theme ripple is restored when
 * it is released. Section headers show a title and an optional overflow button, record whether
 * they may be dragged, and call onDragStart when a drag begins.
 */
package com.telsavik.airtable.activity.applicationia.ui

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.databinding.ViewholderTableViewSwitcherSectionHeaderRowBinding
import com.telsavik.airtable.databinding.ViewholderTableViewSwitcherViewRowBinding
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder

/**
 * Alpha applied to the name and type icon of views that are not viewable on mobile.
 */
private const val DISABLED_ALPHA_FLOAT = 0.65f
private const val ENABLED_ALPHA_FLOAT = 1f

internal sealed class ViewListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
  internal class ViewRowViewHolder(private val binding: ViewholderTableViewSwitcherViewRowBinding) : ViewListViewHolder(binding.root) {
    private lateinit var viewModel: ViewListViewModel.ViewRow

    /**
     * Resolved from the theme once, on first use, so that onItemClear can restore the default
     * ripple after the drag border replaced it.
     */
    private val selectableRippleDrawableRes by lazy {
      val outValue = TypedValue()
      itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
      outValue.resourceId
    }

    fun bind(
      viewModel: ViewListViewModel.ViewRow,
      onRowClick: (ViewId) -> Unit,
      onOptionsClick: (ViewId) -> Unit,
      onUnsupportedViewRowClicked: (viewId: ViewId, viewType: String) -> Unit,
    ) {
      this.viewModel = viewModel
      val viewMetadata = viewModel.viewMetadata
      // Example: a view not viewable on mobile gets 0.65 alpha on both its name and its icon, and
      // its overflow button is hidden.
      val nameAlpha = if (viewMetadata.isViewableOnMobile) ENABLED_ALPHA_FLOAT else DISABLED_ALPHA_FLOAT
      val backgroundResource = if (viewModel.shouldDisplayAsSelected) R.color.aero_background_selected else R.color.transparent

      binding.viewName.text = viewMetadata.name
      binding.viewName.alpha = nameAlpha
      binding.viewTypeImageview.setImageResource(viewMetadata.viewTypeIcon)
      binding.viewTypeImageview.setColorFilter(ContextCompat.getColor(itemView.context, viewMetadata.viewTypeColor))
      binding.viewTypeImageview.alpha = nameAlpha
      binding.overflowImageview.isVisible = viewMetadata.isViewableOnMobile
      // Listeners are set again on every bind, so a recycled holder never calls back with a
      // previous row's id.
      binding.overflowImageview.setOnClickListener {
        onOptionsClick(viewMetadata.viewId)
      }
      binding.root.setBackgroundResource(backgroundResource)
      binding.root.setOnClickListener {
        // Unsupported views still respond to taps, but they go to a separate callback that also
        // receives their view type.
        if (viewMetadata.isViewableOnMobile) {
          onRowClick(viewMetadata.viewId)
        } else {
          onUnsupportedViewRowClicked(viewMetadata.viewId, viewMetadata.viewType)
        }
      }
      // Personal view owner
      val personalViewOwnerInfo = viewMetadata.collaboratorInfo
      // The container is hidden explicitly, because a recycled holder may still show the previous
      // row's owner.
      if (personalViewOwnerInfo == null) {
        binding.personalViewOwnerContainer.isVisible = false
      } else {
        binding.personalViewOwnerContainer.isVisible = true
        val displayName = personalViewOwnerInfo.getFirstNameDisplay(itemView.resources.getString(R.string.unknown_user))

        // The same display name labels both the owner text and the owner icon.
        binding.personalViewOwnerName.text = displayName
        binding.personalViewOwnerIcon.setData(
          displayName,
          personalViewOwnerInfo,
          false
        )
      }
      // Locked view
      binding.lockedViewIcon.isVisible = viewMetadata.isLocked
    }

    override fun onItemSelected() {
      binding.root.foreground = ContextCompat.getDrawable(itemView.context, R.drawable.rounded_corner_foreground_gray_border)
    }

    override fun onItemClear() {
      binding.root.foreground = ContextCompat.getDrawable(itemView.context, selectableRippleDrawableRes)
    }
  }

  internal class SectionHeaderRowViewHolder(
    private val binding: ViewholderTableViewSwitcherSectionHeaderRowBinding,
    private val onDragStart: () -> Unit
  ) : ViewListViewHolder(binding.root) {

    /**
     * Starts false and is recomputed on each bind; pinned headers and the more section are never
     * draggable.
     */
    var isDraggable = false

    fun bind(
      viewModel: ViewListViewModel.SectionHeaderRow,
      onOptionsClick: (sectionId: ViewSectionId) -> Unit,
    ) {
      binding.sectionTitle.text = viewModel.getSectionName(itemView.resources)
      binding.overflowImageview.isVisible = viewModel.isEditable
      binding.overflowImageview.setOnClickListener {
        onOptionsClick(viewModel.sectionId)
      }
      isDraggable = !viewModel.isPinned && !viewModel.isMoreSection
    }

    /**
     * For headers, selection marks the start of a drag, so the header only notifies its owner and
     * changes no visuals.
     */
    override fun onItemSelected() {
      onDragStart()
    }

    override fun onItemClear() {
      // No visual state to reset
    }
  }
}
