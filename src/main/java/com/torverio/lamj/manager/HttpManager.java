/*
 * Declares a class with no fields or methods, so it has no behavior.
 */
package com.torverio.lamj.manager;

public class HttpManager {

}
