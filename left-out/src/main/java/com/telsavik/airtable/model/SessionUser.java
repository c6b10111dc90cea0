package com.telsavik.airtable.model;

import java.util.List;

public class SessionUser extends User {
    // Additional information that is filled out for the session user
    public boolean isEmailVerified;

    /**
     * Ordered list of workspace ids for display.
     */
    public List<String> visibleWorkspaceOrder;
}
