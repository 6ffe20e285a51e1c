// Stand-in for the StartApp SDK's Ad: the type only.
package com.startapp.sdk.adsbase;

public class Ad {
}
