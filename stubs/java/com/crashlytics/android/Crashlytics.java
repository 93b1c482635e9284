/*
 * Stand-in for Crashlytics (a crash-reporting service, not rebuilt): the kit handed to Fabric.with.
 */
package com.crashlytics.android;

public class Crashlytics {
}
