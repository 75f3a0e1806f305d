/*
 * Holder class for attribute resource values; it declares no members.
 */
package com.leaf.resource;

public final class ResourceAttr {

}
