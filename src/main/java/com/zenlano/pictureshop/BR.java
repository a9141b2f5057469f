/*
 * Holds the binding ids; the binding classes compare fieldId against _all to detect a whole-object
 * change.
 */
package com.zenlano.pictureshop;

/**
 * What the data-binding processor generates for the app module. The layouts declare no
 * variables, so only the catch-all id is present.
 */
public class BR {
  public static final int _all = 0;
}
