/*
 * Models an application (base): its metadata, billing plan, collaborators and the order of its
 * visible tables. Each mutator updates a field and then posts a matching event on the
 * application's own bus, which subscribers join through register and unregister. Server-driven
 * collaborator changes separate users shared at the workspace level from those shared directly on
 * the base; workspace-level updates touch only the former. getViewType reports ITEM_TYPE for list
 * adapters.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.event.ApplicationAppBlanketReplacedEvent;
import com.telsavik.airtable.event.ApplicationBillingPlanChangedEvent;
import com.telsavik.airtable.event.ApplicationColorChangedEvent;
import com.telsavik.airtable.event.ApplicationDescriptionChangedEvent;
import com.telsavik.airtable.event.ApplicationDestroyedEvent;
import com.telsavik.airtable.event.ApplicationIconChangedEvent;
import com.telsavik.airtable.event.ApplicationNameChangedEvent;
import com.telsavik.airtable.event.ApplicationSharedWithUserEvent;
import com.telsavik.airtable.event.ApplicationTableAddedEvent;
import com.telsavik.airtable.event.ApplicationTableDestroyedEvent;
import com.telsavik.airtable.event.ApplicationTableMetaDataChangedEvent;
import com.telsavik.airtable.event.ApplicationTablesReorderedEvent;
import com.telsavik.airtable.event.ApplicationUnsharedFromUserEvent;
import com.telsavik.airtable.event.ApplicationUserPermissionsChangedEvent;
import com.telsavik.airtable.event.NewEmptyTableAddedSuccessEvent;
import com.telsavik.airtable.event.NewRecordCreatedFromUserSuccessEvent;
import com.telsavik.airtable.lib.ViewType;
import com.telsavik.airtable.sync.AirtableBus;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.ThreadEnforcer;

import java.util.List;

public class Application implements ViewType {
    public static final int ITEM_TYPE = 2;
    public String id;
    public String name;
    public String workspaceId;
    public boolean revisionHistoryEnabled;

    public String description;
    public String color,
            icon;
    public BillingPlan billingPlan;
    /**
     * One bus per application, built with ThreadEnforcer.MAIN; transient keeps it out of Java
     * serialization.
     */
    private transient AirtableBus bus = new AirtableBus(ThreadEnforcer.MAIN);

    public AppBlanket appBlanket;
    public List<Collaborator> collaborators;
    public List<String> visibleTableOrder;

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void newRecordCreatedFromUserInChildTableSuccess(String parentTableId, String rowId) {
        Utils.postEventToBus(bus, new NewRecordCreatedFromUserSuccessEvent(id, parentTableId, rowId));
    }

    public void notifyDestroy() {
        Utils.postEventToBus(bus, new ApplicationDestroyedEvent(id, name));
    }

    public void changeName(String newName) {
        name = newName;
        Utils.postEventToBus(bus, new ApplicationNameChangedEvent(id));
    }

    public void changeDescription(String newDescription) {
        description = newDescription;
        Utils.postEventToBus(bus, new ApplicationDescriptionChangedEvent(id));
    }

    public void changeColor(String newColor) {
        color = newColor;
        Utils.postEventToBus(bus, new ApplicationColorChangedEvent(id));
    }

    public void changeIcon(String newIcon) {
        icon = newIcon;
        Utils.postEventToBus(bus, new ApplicationIconChangedEvent(id));
    }

    public void changeBillingPlan(BillingPlan newBillingPlan) {
        this.billingPlan = newBillingPlan;
        Utils.postEventToBus(bus, new ApplicationBillingPlanChangedEvent(id));
    }

    public void replaceAppBlanket(AppBlanket newAppBlanket, boolean triggerBus) {
        this.appBlanket = newAppBlanket;

        if (triggerBus) {
            Utils.postEventToBus(bus, new ApplicationAppBlanketReplacedEvent(id));
        }
    }

    /**
     * Adding an id that is already present does nothing and posts no event.
     */
    public void addTable(String newTableId) {
        if (!visibleTableOrder.contains(newTableId)) {
            visibleTableOrder.add(newTableId);
            Utils.postEventToBus(bus, new ApplicationTableAddedEvent(id, newTableId));
        }
    }

    /**
     * The event is posted even when the id was not in the list.
     */
    public void removeTable(String deletedTableId, boolean isDefaultTable) {
        visibleTableOrder.remove(deletedTableId);
        Utils.postEventToBus(bus, new ApplicationTableDestroyedEvent(id, deletedTableId, isDefaultTable));
    }

    /**
     * Replaces the list reference itself; silent skips the event for callers that do not want
     * listeners notified.
     */
    public void reorderTables(List<String> newOrder, boolean silent) {
        this.visibleTableOrder = newOrder;
        if (!silent) {
            Utils.postEventToBus(bus, new ApplicationTablesReorderedEvent(id));
        }
    }

    public void tableNameChanged(String tableId, String newName) {
        Utils.postEventToBus(bus, new ApplicationTableMetaDataChangedEvent(id, tableId).setNewName(newName));
    }

    public void tableDescriptionChanged(String tableId, String newDescription) {
        Utils.postEventToBus(bus, new ApplicationTableMetaDataChangedEvent(id, tableId).setNewDescription(newDescription));
    }

    public void triggerNewEmptyTableAddedSuccess(String tableId) {
        Utils.postEventToBus(bus, new NewEmptyTableAddedSuccessEvent(tableId));
    }

    /**
     * Unknown users are ignored; otherwise the permission is set on every kind of collaborator.
     */
    public void changeCollaboratorPermissionFromServer(String userId, PermissionLevel permission) {
        final Collaborator collaborator = getCollaboratorById(userId);
        if (collaborator == null) return;

        collaborator.permissionLevel = permission;
        triggerApplicationUserPermissionsChanged(userId);
    }

    public void changeParentWorkspaceCollaboratorPermissionFromServer(String userId, PermissionLevel permission) {
        final Collaborator collaborator = getCollaboratorById(userId);
        if (collaborator == null) return;

        // Do not modify collaborator that is shared on the base. In another word, we only change the permission for
        // user that's being shared at the workspace level.
        if (collaborator.isSharedAtWorkspaceLevel) {
            collaborator.permissionLevel = permission;
            triggerApplicationUserPermissionsChanged(userId);
        }
    }

    public void unshareFromUser(String userId) {
        Collaborator collaborator = getCollaboratorById(userId);
        if (collaborator == null) return;

        collaborators.remove(collaborator);
        Utils.postEventToBus(bus, new ApplicationUnsharedFromUserEvent(id, userId));
    }

    /**
     * Appends a base-level collaborator (isSharedAtWorkspaceLevel false) without checking for an
     * existing entry.
     */
    public void sharedWithUserFromServer(String userId, PermissionLevel permission) {
        collaborators.add(new Collaborator(userId, permission, false));
        Utils.postEventToBus(bus, new ApplicationSharedWithUserEvent(id, userId));
    }

    public void parentWorkspaceUnsharedFromUserFromServer(String userId) {
        final Collaborator collaborator = getCollaboratorById(userId);
        if (collaborator == null) return;

        // Do not unshare user that is being shared at the base level.
        if (collaborator.isSharedAtWorkspaceLevel) {
            collaborators.remove(collaborator);
            Utils.postEventToBus(bus, new ApplicationUnsharedFromUserEvent(id, userId));
        }
    }

    public void parentWorkspaceSharedWithUserFromServer(String userId, PermissionLevel permission) {
        collaborators.add(new Collaborator(userId, permission, true));
        Utils.postEventToBus(bus, new ApplicationSharedWithUserEvent(id, userId));
    }

    /**
     * Linear scan that returns the first entry with a matching userId, or null.
     */
    public Collaborator getCollaboratorById(String collaboratorId) {
        for (Collaborator collaborator : collaborators) {
            if (TextUtils.equals(collaborator.userId, collaboratorId)) {
                return collaborator;
            }
        }
        return null;
    }

    public void triggerApplicationUserPermissionsChanged(String userId) {
        Utils.postEventToBus(bus, new ApplicationUserPermissionsChangedEvent(id, userId));
    }

    @Override
    public int getViewType() {
        return ITEM_TYPE;
    }
}
