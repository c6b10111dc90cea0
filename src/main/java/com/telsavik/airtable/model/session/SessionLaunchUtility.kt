package com.telsavik.airtable.model.session

import com.telsavik.airtable.lib.usecases.ApplicationScaffoldingErrorMessage

/**
 * Prepares the data necessary for launching into a screen.
 */
interface SessionLaunchUtility {
  /**
   * Attempts to prepare [launchData] for a screen launch, returning the [LaunchData] to launch with.
   *
   * @throws [LaunchError] if there is an indication that a launch cannot continue.
   */
  @Throws(LaunchError::class)
  suspend fun prepareLaunch(launchData: LaunchData): LaunchData

  /**
   * This is thrown when a launch cannot continue for the given [LaunchData].
   */
  data class LaunchError(
    val errorType: ErrorType,
    val launchData: LaunchData
  ) : Exception("Error launching session")


  /**
   * This is specific to the type of LaunchError we may output when trying to execute [prepareLaunch].
   */
  sealed class ErrorType {
    /**
     * The requested application could not be found.
     */
    data object ApplicationNotFound : ErrorType()
    /**
     * The launch data lacks an id that the requested screen needs.
     */
    data object RequiredIdsNotPresent : ErrorType()

    /**
     * This launch error carries the application scaffolding error that prevented the launch.
     */
    data class ApplicationScaffoldingError(val errorMessage: ApplicationScaffoldingErrorMessage) :
      ErrorType()
  }
}
