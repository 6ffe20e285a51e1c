// Stand-in for the SafeDK SDK's Logger (com.safedk.android.utils): only the call the app makes; logs nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
