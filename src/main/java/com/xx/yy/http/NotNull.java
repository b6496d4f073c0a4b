/*
 * Declares a package-private marker annotation with no members and class-file retention.
 */
package com.xx.yy.http;

@interface NotNull {
}
