/*
 * Declares an empty final class with no fields or methods.
 */
package com.apps.ips.dailytasktracker3;

public final class ReservedMarkerB {
}
