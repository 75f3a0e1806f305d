/*
 * Declares an empty final class with no declared members.
 */
package com.zenbedor.publib;

public final class Anchor {
}
