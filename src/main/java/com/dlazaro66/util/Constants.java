/*
 * Declares an empty final class with no fields or methods.
 */
package com.dlazaro66.util;

public final class Constants {}
