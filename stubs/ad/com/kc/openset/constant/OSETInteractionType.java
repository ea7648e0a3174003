/*
 * Stand-in for the OSET ad service (a host part that is not rebuilt here): an empty type, so that
 * the listener API that names it compiles.
 */
package com.kc.openset.constant;

public class OSETInteractionType {
}
