/*
 * Event posted on EventBus, carrying one message string set at construction.
 */
package com.xm.auth;

public class AuthEvent {
  private String message;

  public AuthEvent(String message) {
    this.message = message;
  }
}
