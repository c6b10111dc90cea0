/*
 * Client-side model of a workspace: the ordered list of its visible application ids and its
 * collaborators, kept current by the FromServer methods and by local edits. Each instance creates
 * its own event bus on construction, and listeners join through register and unregister.
 * Collaborator changes and workspace destruction are announced on that bus. The bus field is
 * transient, so Java serialization leaves it out.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.event.WorkspaceDestroyedEvent;
import com.telsavik.airtable.event.WorkspaceSharedWithUserEvent;
import com.telsavik.airtable.event.WorkspaceUnsharedFromUserEvent;
import com.telsavik.airtable.event.WorkspaceUserPermissionsChangedEvent;
import com.telsavik.airtable.lib.ViewType;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.routing.AirtableElementUtils;
import com.telsavik.airtable.sync.AirtableBus;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

public class Workspace implements ViewType {

  public static final int ITEM_TYPE = 1;

  public String id;
  public String name;
  public List<String> visibleApplicationOrder;
  public List<Collaborator> collaborators;
  private transient AirtableBus bus;

  public Workspace() {
    bus = new AirtableBus(ThreadEnforcer.MAIN);
  }

  public void register(Object listener) {
    bus.register(listener);
  }

  public void unregister(Object listener) {
    bus.unregister(listener);
  }

  public void changeName(String name) {
    this.name = name;
  }

  /**
   * The insert is skipped only when all three conditions hold: options are given, the import came
   * from this client, and the id is already listed. This keeps an app that was already added
   * locally from appearing twice.
   */
  public void addApplicationFromServer(final Application app, AddApplicationFromServerOptions options) {
    if (
      options != null &&
        options.wasAppImportedFromOwnClient &&
        visibleApplicationOrder.contains(app.id)
    ) {
      // the app has already been added locally
      return;
    }

    // With options, the id goes in at applicationIndex, which must lie between 0 and the list size
    // or List.add throws. Without options, the id is appended at the end.
    if (options != null) {
      visibleApplicationOrder.add(options.applicationIndex, app.id);
    } else {
      visibleApplicationOrder.add(app.id);
    }
  }

  public void destroyApplicationFromServer(String applicationId) {
    visibleApplicationOrder.remove(applicationId);
  }

  /**
   * An unknown user id is ignored and no event is posted. Otherwise the level is changed on the
   * existing collaborator object and listeners are told.
   */
  public void changeCollaboratorPermissionFromServer(String collaboratorUserId, PermissionLevel level) {
    Collaborator collaborator = getCollaboratorById(collaboratorUserId);
    if (collaborator == null) {
      return;
    }
    collaborator.permissionLevel = level;
    Utils.postEventToBus(bus, new WorkspaceUserPermissionsChangedEvent(id, collaborator.userId));
  }

  public void unshareFromUser(String userId, boolean notifyUser) {
    Collaborator collaborator = getCollaboratorById(userId);
    if (collaborator == null) {
      return;
    }
    collaborators.remove(collaborator);

    Utils.postEventToBus(bus, new WorkspaceUnsharedFromUserEvent(id, userId));
  }

  /**
   * Counts collaborators at OWNER level whose id also passes isValidUserId, so an OWNER entry
   * without a usr-prefixed id is not counted. Example: OWNER entries with ids usrA and invB give
   * 1.
   */
  public int countOwners() {
    int ownerCount = 0;
    for (Collaborator collaborator : collaborators) {
      if (
        collaborator.permissionLevel == PermissionLevel.OWNER
          && AirtableElementUtils.isValidUserId(collaborator.userId)
      ) {
        ownerCount++;
      }
    }
    return ownerCount;
  }

  public void notifyDestroy(boolean successful) {
    Utils.postEventToBus(bus, new WorkspaceDestroyedEvent(id, name, successful));
  }

  /**
   * Appends without checking for an existing entry, so a second call for the same user adds a
   * second collaborator.
   */
  public void sharedWithUserFromServer(String collaboratorUserId, PermissionLevel level) {
    collaborators.add(new Collaborator(collaboratorUserId, level, true));
    Utils.postEventToBus(bus, new WorkspaceSharedWithUserEvent(id, collaboratorUserId));
  }

  /**
   * Returns the first match in list order. TextUtils.equals treats two nulls as equal, so a null
   * id matches a collaborator whose userId is null.
   */
  public Collaborator getCollaboratorById(String id) {
    for (Collaborator collaborator : collaborators) {
      if (TextUtils.equals(collaborator.userId, id)) {
        return collaborator;
      }
    }
    return null;
  }

  /**
   * Looks up each collaborator in the current session's usersById map, so every collaborator id
   * must be present there. The emails come out in the order of the collaborators list.
   */
  public List<String> getCollaboratorEmails() {
    List<String> emails = new ArrayList<>();
    MobileSession session = MobileSessionManager.getInstance().getSession();
    for (Collaborator collaborator : collaborators) {
      String email = session.usersById.get(collaborator.userId).email;
      emails.add(email);
    }
    return emails;
  }

  @Override
  public int getViewType() {
    return ITEM_TYPE;
  }

  public class AddApplicationFromServerOptions {
    public boolean wasAppImportedFromOwnClient;
    public int applicationIndex;
  }

}
