/*
 * Empty interface with no methods, so it places no requirements.
 */
package com.xx.yy.down;

public interface SystemDown {
}
