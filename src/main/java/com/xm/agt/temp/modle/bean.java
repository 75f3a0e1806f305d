/*
 * Declares an empty public class named bean with no fields or methods.
 */
package com.xm.agt.temp.modle;

public class bean {
}
