package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires anytime a new pageBundle is created. This may occur from UIB.home create or a duplicate flow.
 *
 * Known supported `origins`:
 *    1. `uib_home_create` - When creating from the create button on new UIB home
 *    2. `left_nav_create` - When creating from the UIB left nav create
 *    3. `uib_home_duplicate` - When creating from the duplicate pageBundle menu item on UIB home
 *    4. `left_nav_duplicate` - When creating from the duplicate pageBundle menu item on UIB left nav
 *    5. `base_designer_create` - When creating from the add interface button on the default base designer.
 *    6. `dashboard_list_create` - When creating a new app from the "Build an interface" tile on the apps tab
 *    7. `dashboard_gallery_create` - When creating a new app from the "Build an interface" tile on the apps tab
 *
 * @param userId The id of the user that made the pageBundle.
 * @param workspaceId The current workspace the interface is being created in
 * @param isOwner Whether or not the user created the interface or not.
 * @param pageBundleId The pageBundle being interacted with.
 * @param origin Set to one of the following on interface create. See description above for more information.
 *               Existing origins include
 *               `"onboarding_getstarted"`
 *               `"onboarding_getstarted_base"`
 *               `"duplication_grid"`
 *               `"menu"`
 *               `"structure_actions_duplicate_page"`
 *               `"pageBundle_designer_menu"`
 *               `"home_banner_get_started"`
 *               `"ai_generation"`
 *               `"design_canvas_banner"`
 *               `"design_canvas_empty_state"`
 *               `"design_canvas_empty_state_pageBundle_tab"`
 *               `"design_canvas_empty_state_page_tab"`
 *               `"create_modal"`
 *               `"default_template_gallery"`
 * @param sourcePageBundleIdForDuplicate The ID of the pageBundle that this `pageBundleId` is duplicating. Set to null on creations that are not duplicates
 */
public data class UibInterfaceCreateBeaconEvent(
  val userId: String,
  val workspaceId: String,
  val isOwner: Boolean,
  val pageBundleId: String,
  val origin: String?,
  val sourcePageBundleIdForDuplicate: String?,
) : BeaconEventProperties {
  /**
   * Only these keys may be dropped when null; every other key is always sent, even if its value is
   * null.
   */
  override val optionalFields: List<String> = listOf(
    "origin",
    "sourcePageBundleIdForDuplicate"
  )

  /**
   * Dotted event name shared by every create and duplicate origin; origin and the source id tell
   * them apart.
   */
  override val canonicalEventName: String = "uib.interface.create"

  /**
   * Lists every key, then drops optional keys whose value is null, so the event never sends an
   * explicit null for them.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "workspaceId" to workspaceId,
    "isOwner" to isOwner,
    "pageBundleId" to pageBundleId,
    "origin" to origin,
    "sourcePageBundleIdForDuplicate" to sourcePageBundleIdForDuplicate,
  ).filterNot {
    // A pair is dropped only when both conditions hold. For example, a plain create with a null
    // sourcePageBundleIdForDuplicate sends four keys, or five when origin is set.
    it.value == null && it.key in optionalFields
  }
}
