/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvetra.libs;

public final class LibsHolder {
}
