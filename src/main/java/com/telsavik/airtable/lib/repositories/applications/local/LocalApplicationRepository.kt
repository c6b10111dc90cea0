package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository

/**
 * A local repository for applications.
 */
interface LocalApplicationRepository : CoreApplicationRepository,
  ApplicationCollaboratorsDelegate,
  DeleteApplicationDelegate,
  StreamApplicationDelegate,
  UpdateApplicationDelegate,
  GetApplicationDelegate,
  UpdateSingleApplicationDelegate,
  StreamApplicationDataDelegate,
  ForDisplayApplicationDelegate
