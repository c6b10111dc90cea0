/*
 * Shows a grid of column display types and returns the position of the one the user taps to the
 * calling activity as its result. Callers launch it through startForResult with a primary-column
 * flag. onCreate stores that flag, and the adapter uses it to pick which type array to list, so
 * the returned index only has meaning against that same array. While started, the screen also
 * closes itself if the user loses create permission on the active base or that base is deleted.
 */
package com.telsavik.airtable.activity.metadata

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.ColumnConfigIconImageView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityPickColumnTypeBinding
import com.telsavik.airtable.databinding.PickColumnTypeItemBinding
import com.telsavik.airtable.lib.MarginItemDecoration
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickColumnTypeActivity : Hilt_PickColumnTypeActivity() {
  private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityPickColumnTypeBinding.inflate(layoutInflater) }

  private val activeApplicationId: ApplicationId
    get() = applicationRepository.getActiveApplicationId()

  private var isPrimaryColumn: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the activity is already finishing after super.onCreate, the rest of setup is skipped, so
    // no layout, grid or flow collectors are attached to a closing screen.
    if (isFinishing) return
    setContentView(viewBinding.root)

    // This must be read before the adapter is attached, because getDisplayTypeArray reads it on
    // every call; a missing extra falls back to false and the general type order.
    isPrimaryColumn = intent.getBooleanExtra(EXTRA_IS_PRIMARY_COLUMN, false)

    // Set up the toolbar
    viewBinding.toolbar.apply {
      setupToolbar(this, this@PickColumnTypeActivity.resources.getString(R.string.pick_column_type_title))
    }

    // Set up the column type grid
    viewBinding.columnTypeGrid.apply {
      addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.pick_column_type_grid_margin)))
      // Fixed size tells RecyclerView that adapter changes do not resize the grid itself, so it
      // can skip a layout pass.
      setHasFixedSize(true)

      val orientation = resources.configuration.orientation
      // For example, a portrait device lays out 3 types per row and a landscape one lays out 5.
      val numColumns =
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) NUM_COLUMNS_LANDSCAPE else NUM_COLUMNS_PORTRAIT
      layoutManager = GridLayoutManager(this@PickColumnTypeActivity, numColumns)
      adapter = ColumnTypesAdapter()
    }

    // Both flows are keyed to the active application id as read here; collectWhileStarted ties
    // each collection to this activity's started state.
    collectWhileStarted(
      permissionsManager.streamApplicationPermissionLevelForCurrentUser(
        applicationRepository.getActiveApplicationId()
      )
    ) {
      onApplicationUserPermissionsChanged(it)
    }
    collectWhileStarted(applicationRepository.streamDeletedApplication(applicationRepository.getActiveApplicationId())) {
      // The active base was deleted, so close this screen
      finish()
    }
  }

  private fun onApplicationUserPermissionsChanged(permissionLevel: PermissionLevel) {
    // Close this screen once the user can no longer create columns
    if (!permissionLevel.can(PermissionLevel.CREATE)) {
      finish()
    }
  }

  /**
   * Column types listed per [DisplayTypeManager.PRIMARY_DISPLAY_TYPE_ORDER] for the primary column,
   * otherwise per [DisplayTypeManager.getDisplayTypeOrder]
   */
  inner class ColumnTypesAdapter : RecyclerView.Adapter<ColumnTypesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
      // The count comes from the same flag-selected array that onBindViewHolder indexes, so
      // positions always stay in range of it.
      return getDisplayTypeArray().size
    }

    private fun getDisplayTypeArray(): Array<DisplayType> {
      return if (isPrimaryColumn) {
        DisplayTypeManager.PRIMARY_DISPLAY_TYPE_ORDER
      } else {
        DisplayTypeManager.displayTypeOrder
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(PickColumnTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val displayType = getDisplayTypeArray()[position]

      holder.icon.update(
        DisplayTypeManager.getDisplayIconResource(displayType),
        DisplayTypeManager.getIconBackgroundColorResource(displayType)
      )

      holder.name.text = DisplayTypeManager.getDisplayName(holder.itemView.context, displayType)

      holder.itemView.setOnClickListener {
        val intent = Intent().apply {
          putExtra(
            RESULT_COLUMN_TYPE_INDEX,
            holder.bindingAdapterPosition
          )
        }
        // The result is set before finish so that the caller receives RESULT_OK with the index.
        setResult(RESULT_OK, intent)
        finish()
      }
    }

    inner class ViewHolder(viewBinding: PickColumnTypeItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
      val icon: ColumnConfigIconImageView = viewBinding.columnTypeIcon
      val name: TextView = viewBinding.columnTypeName
    }
  }

  companion object {
    private const val NUM_COLUMNS_PORTRAIT = 3
    private const val NUM_COLUMNS_LANDSCAPE = 5

    private const val EXTRA_IS_PRIMARY_COLUMN = "is_primary_column"
    /**
     * Public so callers can read the picked index from the returned intent.
     */
    const val RESULT_COLUMN_TYPE_INDEX = "result_column_type_index"

    /**
     * @param isPrimaryColumn If true, only show supported primary column types.
     */
    @JvmStatic
    fun startForResult(caller: Activity, requestCode: Int, isPrimaryColumn: Boolean) {
      val intent = Intent(caller, PickColumnTypeActivity::class.java)
      intent.putExtra(EXTRA_IS_PRIMARY_COLUMN, isPrimaryColumn)
      // The caller gets the result back under this requestCode.
      caller.startActivityForResult(intent, requestCode)
    }
  }
}
