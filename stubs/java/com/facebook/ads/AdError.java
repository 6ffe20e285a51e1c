// Stand-in for the Facebook Audience Network SDK's AdError: the "no fill" error only.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
