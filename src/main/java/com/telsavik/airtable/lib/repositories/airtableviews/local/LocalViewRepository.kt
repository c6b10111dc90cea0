/*
 * Joins the core state with every lookup, stream and update delegate into one view-storage
 * interface.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

interface LocalViewRepository : CoreViewRepository,
  GetViewDelegate,
  ReplaceViewsDelegate,
  StreamActiveViewValuesDelegate,
  StreamViewDelegate,
  UpdateActiveViewIdDelegate,
  UpdateViewColumnDelegate,
  UpdateViewRowDelegate,
  UpdateSingleViewDelegate
