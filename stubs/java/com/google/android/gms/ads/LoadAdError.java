// Stand-in for the Google Mobile Ads SDK's LoadAdError: the type only.
package com.google.android.gms.ads;

public class LoadAdError {
}
