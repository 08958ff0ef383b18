// Stand-in for RevenueCat's LogLevel (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
