/*
 * An empty public final class with no members.
 */
package com.xm.credit;

public final class CreditResStub {
}
