package com.telsavik.airtable.model;

/**
 * Result of a login request from the server.
 */
public class LoginResponse {

  /** Whether or not the login attempt was successful */
  public boolean success;

  /** If the login was a success, the user ID of the user that just logged in */
  public String userId;

  /** If the login was unsuccessful, the reason for failure */
  public String reason;

  /**
   * Set when the login must continue through single sign-on.
   */
  public String ssoLoginUrl;

  /** Whether this is the user's first login */
  public boolean isFirstLogin;

}
