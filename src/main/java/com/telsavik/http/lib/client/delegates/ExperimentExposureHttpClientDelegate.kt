/*
 * Declares a suspending call that logs a batch of experiment exposures.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.lib.client.params.ApiLogExperimentExposure

interface ExperimentExposureHttpClientDelegate {
	suspend fun logExperimentExposures(exposures: List<ApiLogExperimentExposure>)
}
