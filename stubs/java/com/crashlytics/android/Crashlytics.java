// Stand-in for Crashlytics, a crash-reporting service that is not rebuilt here: it does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
