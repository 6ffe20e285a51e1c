package com.huxq17.download;

import android.content.Context;

/**
 * Stand-in for the download library's DownloadProvider: only the app Context that it keeps,
 * set once when the app starts.
 */
public class DownloadProvider {
    public static Context context;
}
