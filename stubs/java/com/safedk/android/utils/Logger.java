package com.safedk.android.utils;

/** Stand-in for the SafeDK ad monitor's Logger: only the member the app calls; it logs nothing. */
public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
    }
}
