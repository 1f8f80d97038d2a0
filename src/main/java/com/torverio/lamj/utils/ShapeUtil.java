/*
 * Declares an empty class with no fields or methods.
 */
package com.torverio.lamj.utils;

public class ShapeUtil {
}
