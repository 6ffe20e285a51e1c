// Stand-in for the Facebook Audience Network SDK's Ad: the type only.
package com.facebook.ads;

public interface Ad {
}
