/*
 * Holds the signed-in user's session: workspaces, applications and tables keyed by id, the user
 * record whose visibleWorkspaceOrder orders the homescreen, feature lists and template data.
 * Mutators change these maps, forward the change to the affected Workspace or Application, and
 * then post an event on a private bus, so subscribers added through register hear of a change
 * after the maps are updated. Table renames and descriptions also update the loaded Table held by
 * MobileSessionManager, and table removal clears that manager's active table and view. Many
 * mutators assume the ids they receive are present and that originatingUserRecord is set.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.event.ApplicationCloneSuccess;
import com.telsavik.airtable.event.HomescreenDataChangedEvent;
import com.telsavik.airtable.event.HomescreenVideoTutorialsHiddenEvent;
import com.telsavik.airtable.event.NewApplicationAddedEvent;
import com.telsavik.airtable.event.NewApplicationFromTemplateSuccessEvent;
import com.telsavik.airtable.event.NewEmptyApplicationAddedSuccessEvent;
import com.telsavik.airtable.event.TemplateDataLoadedEvent;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.sync.AirtableBus;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobileSession {
  /**
   * Stored exactly as set; getUnseenNotificationCount may report one more.
   */
  private int unseenNotificationCount;

  public static class ConstantContainer {
    public int maxAllowedTemplatesForNewUser;
    public int minRequiredTemplatesForNewUser;
  }

  /**
   * Transient, so Gson neither writes nor reads it; the field initializer builds it whenever the
   * implicit no-arg constructor runs, with Otto's main-thread enforcer.
   */
  private transient AirtableBus bus = new AirtableBus(ThreadEnforcer.MAIN);
  public Map<String, Workspace> workspaceRecordsById;
  public Map<String, Application> applicationRecordsById;
  public Map<String, SessionTable> tableRecordsById;
  public Map<String, String> lastTableIdsUsedByApplicationId;
  /**
   * Transient, so it stays out of the serialized session and is filled only through
   * setTemplateData.
   */
  private transient TemplateDataWrapper templateData;
  public Map<String, User> usersById;
  public ConstantContainer constants;
  public SessionUser originatingUserRecord;
  public List<String> enabledFeatureNames;
  public List<String> enabledEnterpriseFeatureNames;

  /** Digest used for identity verification with Intercom. */
  public String intercomIdentityVerificationDigest;

  // Socket server connection details
  public String socketServerBaseUrl;
  public String secretSocketId;

  public void register(Object subscriber) {
    bus.register(subscriber);
  }

  public void unregister(Object subscriber) {
    bus.unregister(subscriber);
  }

  public void setTemplateData(TemplateDataWrapper templateData) {
    // Stored before the event is posted, so a handler calling getTemplateData sees the new value.
    this.templateData = templateData;
    Utils.postEventToBus(bus, new TemplateDataLoadedEvent());
  }

  public TemplateDataWrapper getTemplateData() {
    return templateData;
  }

  public boolean isFeatureEnabled(String featureName) {
    // A null list means no features are enabled, so every lookup returns false.
    return enabledFeatureNames != null && enabledFeatureNames.contains(featureName);
  }

  public boolean isEnterpriseFeatureEnabled(String featureName) {
    return enabledEnterpriseFeatureNames != null
        && enabledEnterpriseFeatureNames.contains(featureName);
  }

  public static class SessionTable {
    public String name;
    public String id;
    public String description;
  }

  public ArrayList<String> getWorkspaceIdsActiveUserCanAddApplicationTo() {
    final ArrayList<String> workspaceIds = new ArrayList<>();
    // Requires originatingUserRecord. The result keeps the visible order and holds only workspaces
    // where the current user's level is known and allows CREATE; an empty order gives an empty
    // list.
    final List<String> visibleWorkspaceOrder = originatingUserRecord.visibleWorkspaceOrder;

    // Make sure that the user has create application permissions in the workspace
    for (String workspaceId : visibleWorkspaceOrder) {
      final PermissionLevel workspacePermissionLevel = PermissionUtils
          .getWorkspacePermissionLevelForCurrentUser(workspaceId);
      if (workspacePermissionLevel != null && workspacePermissionLevel.can(PermissionLevel.CREATE)) {
        workspaceIds.add(workspaceId);
      }
    }

    return workspaceIds;
  }

  public void addWorkspace(Workspace workspace, Map<String, Application> containedApplicationsById, Map<String, SessionTable> tables, boolean handlePermutationOnly) {
    // A duplicate workspace id returns before any map, order list or event changes, so a repeated
    // add does nothing.
    if (workspaceRecordsById.containsKey(workspace.id)) {
      return;
    }

    workspaceRecordsById.put(workspace.id, workspace);
    originatingUserRecord.visibleWorkspaceOrder.add(workspace.id);
    // Applications and tables are put by id, overwriting any entry already stored under the same
    // id.
    for (String applicationId : containedApplicationsById.keySet()) {
      applicationRecordsById.put(applicationId, containedApplicationsById.get(applicationId));
    }
    for (String tableId : tables.keySet()) {
      tableRecordsById.put(tableId, tables.get(tableId));
    }
    // Posted once, after all maps and the order list are updated.
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void removeWorkspace(String workspaceId, boolean handlePermutationOnly) {
    if (!workspaceRecordsById.containsKey(workspaceId)) {
      return;
    }
    Workspace workspace = workspaceRecordsById.get(workspaceId);
    // Only applications listed in visibleApplicationOrder are destroyed and dropped, and each must
    // be present in applicationRecordsById; tableRecordsById is not touched.
    for (String containedApplicationId : workspace.visibleApplicationOrder) {
      Application containedApplication = applicationRecordsById.get(containedApplicationId);
      containedApplication.notifyDestroy();
      applicationRecordsById.remove(containedApplicationId);
    }
    workspaceRecordsById.remove(workspaceId);
    originatingUserRecord.visibleWorkspaceOrder.remove(workspaceId);
    // Notified only after it is gone from both the map and the order list.
    workspace.notifyDestroy(handlePermutationOnly);
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void reorderWorkspaces(List<String> newOrder) {
    // Stores the caller's list itself, so later addWorkspace and removeWorkspace calls change that
    // same list.
    this.originatingUserRecord.visibleWorkspaceOrder = newOrder;
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void renameWorkspace(String workspaceId, String updatedName) {
    Workspace workspace = this.workspaceRecordsById.get(workspaceId);
    workspace.name = updatedName;
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void addApplication(String workspaceId, Application application, Workspace.AddApplicationFromServerOptions options, Map<String, SessionTable> tables) {
    Workspace workspace = this.workspaceRecordsById.get(workspaceId);
    // The workspace must already be loaded; tables may be null when no table records come with the
    // application.
    workspace.addApplicationFromServer(application, options);
    applicationRecordsById.put(application.id, application);
    if (tables != null) {
      for (String tableId : tables.keySet()) {
        tableRecordsById.put(tableId, tables.get(tableId));
      }
    }
    // Both events follow the map updates, and the general refresh is posted before the event
    // naming the new application.
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
    Utils.postEventToBus(bus, new NewApplicationAddedEvent(application.id));
  }

  public void unshareApplicationFromCollaborator(String applicationId, String collaboratorId, boolean handlePermutationOnly) {
    // When the collaborator is the signed-in user, removal runs with handlePermutationOnly forced
    // to true whatever was passed; the lookup below then stops if the application is absent.
    if (TextUtils.equals(collaboratorId, this.originatingUserRecord.id)) {
      this.removeApplication(applicationId, true);
    }
    Application application = this.applicationRecordsById.get(applicationId);
    if (application == null) {
      return;
    }
    application.unshareFromUser(collaboratorId);
  }

  public void removeApplication(String applicationId, boolean handlePermutationOnly) {
    Application application = this.applicationRecordsById.get(applicationId);
    if (application != null) {
      // notifyDestroy runs only when handlePermutationOnly is true, and the owning workspace found
      // through application.workspaceId must be loaded. An unknown id skips both steps but still
      // posts the refresh event.
      if (handlePermutationOnly) {
        application.notifyDestroy();
      }
      Workspace workspaceDestroyingApplicationFrom = this.workspaceRecordsById.get(application.workspaceId);
      workspaceDestroyingApplicationFrom.destroyApplicationFromServer(applicationId);
    }
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void reorderApplicationsWithinWorkspace(String workspaceId, List<String> orderedApplicationIds) {
    Workspace workspace = this.workspaceRecordsById.get(workspaceId);
    workspace.visibleApplicationOrder = orderedApplicationIds;
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void renameApplication(String applicationId, String updatedName) {
    Application application = this.applicationRecordsById.get(applicationId);
    // Unlike the other application setters here, an unknown id is ignored and no event is posted.
    if (application != null) {
      application.changeName(updatedName);
      Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
    }
  }

  public void changeApplicationDescription(String applicationId, String description) {
    Application application = this.applicationRecordsById.get(applicationId);
    application.changeDescription(description);
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void changeApplicationColor(String applicationId, String color) {
    Application application = this.applicationRecordsById.get(applicationId);
    application.changeColor(color);
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void changeApplicationIcon(String applicationId, String icon) {
    Application application = this.applicationRecordsById.get(applicationId);
    application.changeIcon(icon);
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void changeApplicationBillingPlan(String applicationId, BillingPlan billingPlan) {
    Application application = this.applicationRecordsById.get(applicationId);
    // Posts no homescreen event, unlike the other application setters.
    application.changeBillingPlan(billingPlan);
  }

  public void addTable(String applicationId, String tableId, String tableName) {
    // The new entry has no description until setTableDescription runs; the application must be
    // loaded.
    SessionTable table = new SessionTable();
    table.id = tableId;
    table.name = tableName;
    this.tableRecordsById.put(tableId, table);
    Application application = this.applicationRecordsById.get(applicationId);
    application.addTable(tableId);
  }

  public void removeTable(String applicationId, String tableId, boolean handlePermutationOnly) {
    // Clears each reference to the table before the application is told: the session map, the
    // last-used entry when it matches, and the manager's active table and view when it is the
    // active one.
    this.tableRecordsById.remove(tableId);
    String lastTableUsedForApplication = this.lastTableIdsUsedByApplicationId.get(applicationId);
    if (TextUtils.equals(lastTableUsedForApplication, tableId)) {
      this.lastTableIdsUsedByApplicationId.remove(applicationId);
    }
    if (TextUtils.equals(tableId, MobileSessionManager.getInstance().getActiveTableId())) {
      MobileSessionManager.getInstance().setActiveTableId(null);
      MobileSessionManager.getInstance().setActiveView(null);
    }
    Application application = this.applicationRecordsById.get(applicationId);
    application.removeTable(tableId, handlePermutationOnly);
  }

  public void renameTable(String applicationId, String tableId, String updatedName, boolean isOptimistic) {
    // The full Table changes only if the manager has it loaded; the SessionTable entry must exist.
    Table tableFromSessionManager = MobileSessionManager.getInstance().getTableById(tableId);
    if (tableFromSessionManager != null) {
      tableFromSessionManager.name = updatedName;
    }
    SessionTable table = this.tableRecordsById.get(tableId);
    table.name = updatedName;
    // Optimistic renames update local names but skip the application notification; no bus event is
    // posted either way.
    if (!isOptimistic) {
      Application application = this.applicationRecordsById.get(applicationId);
      application.tableNameChanged(tableId, updatedName);
    }
  }

  public void setTableDescription(String tableId, String description) {
    // Same two-place update as renameTable, without telling the application or the bus.
    Table tableFromSessionManager = MobileSessionManager.getInstance().getTableById(tableId);
    if (tableFromSessionManager != null) {
      tableFromSessionManager.setDescription(description);
    }
    SessionTable table = this.tableRecordsById.get(tableId);
    table.description = description;
  }

  public void setHomescreenVideoTutorialVisibilityForActiveUser(boolean isVisible) {
    // Needs originatingUserRecord set; the event is posted only when tutorials are hidden, not
    // when shown.
    AirtableApp.getInstance().setHomescreenVideoTutorialVisibility(originatingUserRecord.id, isVisible);
    if (!isVisible) {
      Utils.postEventToBus(bus, new HomescreenVideoTutorialsHiddenEvent());
    }
  }

  public boolean isHomescreenVideoTutorialsVisibleForActiveUser() {
    // Reports hidden when no user record is loaded.
    boolean isVisible = false;
    if (originatingUserRecord != null) {
      isVisible = AirtableApp.getInstance().isHomescreenVideoTutorialsVisible(originatingUserRecord.id);
    }
    return isVisible;
  }

  public void triggerNewEmptyApplicationAddedSuccess(String applicationId) {
    Utils.postEventToBus(bus, new NewEmptyApplicationAddedSuccessEvent(applicationId));
  }

  public void triggerNewApplicationFromTemplateSuccessEvent(String applicationId) {
    Utils.postEventToBus(bus, new NewApplicationFromTemplateSuccessEvent(applicationId));
  }

  public void triggerApplicationCloneSuccessEvent(String applicationIdToJumpTo) {
    Utils.postEventToBus(bus, new ApplicationCloneSuccess(applicationIdToJumpTo));
  }

  public void onHomescreenPermissionsChanged() {
    Utils.postEventToBus(bus, new HomescreenDataChangedEvent());
  }

  public void setUnseenNotificationCount(int newUnseenNotificationCount) {
    unseenNotificationCount = newUnseenNotificationCount;
  }

  /**
   * @return the number of overall unseen notifications for the current user.
   *
   * This will include the display of the email verification notification
   * if the user has not verified their email.
   */
  public int getUnseenNotificationCount() {
    // An unverified email adds one pending notification: 3 stored with an unverified user reports
    // 4, and with no user record or a verified one reports 3.
    if (originatingUserRecord != null
        && !originatingUserRecord.isEmailVerified) {
      return unseenNotificationCount + 1;
    }
    return unseenNotificationCount;
  }
}
