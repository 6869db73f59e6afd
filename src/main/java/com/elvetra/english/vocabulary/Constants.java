/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvetra.english.vocabulary;

public final class Constants {
}
