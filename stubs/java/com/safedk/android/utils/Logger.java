package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SafeDK Logger: d(String) writes the message to the debug log.
 */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
