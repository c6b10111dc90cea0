/*
 * Models the closed set of actions the home screen can emit as a sealed hierarchy, so a `when`
 * over an action can be checked for exhaustiveness. Every concrete variant is `@Parcelize`,
 * letting an action be written to a Parcel and restored.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.models

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import kotlinx.parcelize.Parcelize

/**
 * An action taken from the home screen.
 */
sealed interface HomescreenHomeAction : Parcelable {
  /**
   * Calling with no arguments leaves the workspace null, meaning no workspace to scroll to.
   */
  @Parcelize
  data class GoToBrowseScreen(
    /**
     * The workspace to scroll to on the browse screen, if any.
     */
    val workspaceIdToScrollTo: WorkspaceId? = null,
  ) : HomescreenHomeAction

  @Parcelize
  data class OpenApplication(val applicationId: ApplicationId) : HomescreenHomeAction

  /**
   * Carries the page bundle's application id alongside it, plus where the navigation started.
   */
  @Parcelize
  data class OpenPageBundle(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageNavigationOrigin: PageNavigationOrigin,
  ) : HomescreenHomeAction

  /**
   * A [HomescreenHomeAction] that displays a modal sheet.
   */
  sealed interface DisplayModalSheet : HomescreenHomeAction {

    /**
     * Each modal-sheet variant below carries only the single id its sheet targets.
     */
    @Parcelize
    data class ForPageBundle(
      val pageBundleId: PageBundleId,
    ) : DisplayModalSheet

    @Parcelize
    data class ForApplication(
      val applicationId: ApplicationId,
    ) : DisplayModalSheet

    @Parcelize
    data class ForWorkspace(
      val workspaceId: WorkspaceId,
    ) : DisplayModalSheet

    /**
     * Carries no data, so one shared instance serves every request.
     */
    @Parcelize
    object CreateNewApplication : DisplayModalSheet
  }
}
