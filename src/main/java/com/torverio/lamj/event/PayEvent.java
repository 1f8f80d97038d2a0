/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.torverio.lamj.event;

public class PayEvent {
}
