/*
 * Classifies the server request that produced a push payload by checking its model class and
 * action; each predicate is true only when both match.
 */
package com.telsavik.airtable.realtime

import com.telsavik.http.models.realtime.ApiOriginatingCrudReqAction
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ModelClassName

/**
 * True only for a MOVE_APPLICATION action reported against the WORKSPACE model class.
 */
fun ApiOriginatingCrudReqInfoForPushPayload.isApplicationDestroyForMoveBetweenWorkspaces(): Boolean =
	modelClassName == ModelClassName.WORKSPACE &&
			action == ApiOriginatingCrudReqAction.MOVE_APPLICATION

// True when a table was added to an application as a clone.
fun ApiOriginatingCrudReqInfoForPushPayload.shouldTableCreateBeSetAsActive(): Boolean =
	modelClassName == ModelClassName.APPLICATION &&
			action == ApiOriginatingCrudReqAction.ADD_TABLE_AS_CLONE
