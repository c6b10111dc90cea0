/*
 * Shows the active application's selectable colors as a ten-column grid and lets the user pick one
 * when editing is allowed. The view is its own lifecycle owner: attaching moves it to STARTED and
 * detaching moves it to DESTROYED, and that lifecycle drives the collection of the repository's
 * active-color stream set up in init. Each emission asks the adapter to compare the stored color
 * with its cached one and redraw on a change. The adapter fixes its palette once at construction
 * from the workspace billing plan, and a tap sends the new color to ModelSyncApi and to the
 * application repository before redrawing.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ApplicationColorPickerItemBinding
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.model.utils.textOverlayColor
import com.telsavik.airtable.sync.ModelSyncApi
import kotlin.coroutines.EmptyCoroutineContext

class ApplicationColorPickerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs), LifecycleOwner {

  private companion object {
    const val COLOR_COLUMN_COUNT = 10
  }

  private val sessionRepository = context.getAppEntryPoint().sessionRepository()
  private val workspaceRepository = context.getAppEntryPoint().workspaceRepository()
  private val applicationRepository = context.getAppEntryPoint().applicationRepository()
  /**
   * A new registry starts in INITIALIZED, so nothing tied to this owner runs until
   * onAttachedToWindow raises it to STARTED.
   */
  private val lifecycleRegistry = LifecycleRegistry(this)

  private val adapter: ColorAdapter

  init {
    layoutManager = GridLayoutManager(context, COLOR_COLUMN_COUNT, GridLayoutManager.VERTICAL, false)
    adapter = ColorAdapter(sessionRepository, workspaceRepository, applicationRepository)
    setAdapter(adapter)
    // This view is passed as the lifecycle owner, so the collection follows the states set on
    // attach and detach, and each emission reaches the adapter.
    applicationRepository.streamActiveApplicationColor().collectLatestWhileStarted(this, lifecycleScope, EmptyCoroutineContext) {
      adapter.onApplicationColorChanged()
    }
  }

  /**
   * Only gates future clicks; nothing is rebound, because the cells look the same whether or not
   * editing is allowed.
   */
  fun renderPermissions(canEdit: Boolean) {
    adapter.canEdit = canEdit
  }

  // Lifecycle owner basically needed for collection of App state.
  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    lifecycleRegistry.currentState = Lifecycle.State.STARTED
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Detach ends the lifecycle outright instead of stopping it, which also ends the color
    // collection tied to it.
    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
  }

  private class ColorAdapter(
    sessionRepository: SessionRepository,
    workspaceRepository: WorkspaceRepository,
    private val applicationRepository: ApplicationRepository,
  ) : RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Fixed when the adapter is built, so a later billing plan change does not alter the palette
     * shown.
     */
    private val appColors: List<ApplicationColor>
    /**
     * Updated both by local taps and by onApplicationColorChanged when the repository reports a
     * different color.
     */
    private var currentColor: ApplicationColor

    var canEdit = false

    init {
      val workspace = workspaceRepository.getWorkspace(application?.workspaceId.orEmpty().assertModelIdType<WorkspaceId>().value)
      // With no active application, this is null, so both premium flags below fall back to false
      // and only the base palette is requested.
      val billingPlan = application?.getBillingPlanId(workspace)?.let(sessionRepository::getBillingPlan)
      val supportsLightColors = billingPlan?.hasPremiumFeature("lightBaseColors") ?: false
      val supportsDustyColors = billingPlan?.hasPremiumFeature("dustyBaseColors") ?: false
      appColors = ModelUtils.getAppColorStrings(supportsLightColors, supportsDustyColors)
      currentColor = ApplicationColor.fromString(application?.color)
    }

    /**
     * No backing field, so reading it in init before this declaration works and every access
     * returns the repository's current active application.
     */
    private val application: Application?
      get() = applicationRepository.getActiveApplication()

    fun getCurrentColorIndex(): Int {
      // indexOf gives -1 when the current color is not in this palette, for example a premium
      // color the plan no longer offers, and that is clamped to 0.
      return appColors.indexOf(currentColor).coerceAtLeast(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val imageView = ApplicationColorPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
      // Calculate a size based on how much space is needed per icon, then subtract the margin necessary to space it away nicely from other icons
      val margin = parent.resources.getDimensionPixelSize(R.dimen.padding_small)
      // Cells fill the parent's measured width exactly: a 1000 px parent with an 8 px margin gives
      // 1000 / 10 - 16 = 84 px squares, and 84 plus 16 px of margin is 100 px per column.
      val size = (parent.measuredWidth / COLOR_COLUMN_COUNT) - (margin * 2)
      val layoutParams = RecyclerView.LayoutParams(size, size)
      layoutParams.setMargins(margin, margin, margin, margin)
      imageView.layoutParams = layoutParams
      return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val context = holder.imageView.context
      val color = appColors[position]

      // Set background color fill.
      val background = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle)
        ?.apply {
          // mutate() gives this drawable its own state, so the color filter does not tint the same
          // resource in other cells.
          mutate()?.setColorFilter(ContextCompat.getColor(context, color.colorRes), PorterDuff.Mode.SRC_IN)
        }
      holder.imageView.background = background

      // Display "check" for currently selected color.
      if (appColors[position] == currentColor) {
        ContextCompat.getDrawable(context, R.drawable.ic_check)?.let { checkDrawable ->
          val textOverlayColorRes = textOverlayColor(color.colorRes)
          checkDrawable.setTint(ContextCompat.getColor(context, textOverlayColorRes))
          holder.imageView.setImageDrawable(checkDrawable)
        }
      } else {
        // Holders are recycled, so a cell that once showed the check must be cleared explicitly.
        holder.imageView.setImageDrawable(null)
      }

      // Handle click to change color.
      holder.itemView.setOnClickListener {
        if (canEdit) {
          // bindingAdapterPosition is read at click time instead of capturing position, since the
          // holder may have moved since it was bound.
          currentColor = appColors[holder.bindingAdapterPosition]
          // Update the client side without waiting on a server response actor sync updated value.
          val applicationId = application?.id.orEmpty().takeIf { it.isNotEmpty() }?.assertModelIdType<ApplicationId>()
            ?: AirtableModelId.create<ApplicationId>()

          // The color is sent for sync and written to the local repository at once; if the stored
          // color then matches currentColor, the stream's next emission causes no second redraw.
          ModelSyncApi.setApplicationColor(applicationId.value, currentColor.serializedName)
          applicationRepository.updateApplicationColor(
            applicationId.value, currentColor.serializedName
          )

          // A full redraw is needed because both the old and the new cell change: one loses the
          // check and the other gains it.
          notifyDataSetChanged()
        }
      }
    }
    override fun getItemCount(): Int {
      return appColors.size
    }

    fun onApplicationColorChanged() {
      // Serialized names are compared, so emissions that repeat the color already shown skip the
      // redraw.
      if (currentColor.serializedName != application?.color) {
        currentColor = ApplicationColor.fromString(application?.color)
        notifyDataSetChanged()
      }
    }
  }
}
