/*
 * Declares no fields or methods and cannot be subclassed.
 */
package com.xm.auth;

public final class AuthPlaceholder {
}
