/*
 * Holds four independent Integer slots, each null until a caller assigns it.
 */
package app.inject;

import androidx.annotation.Nullable;

public final class IntegerHolder {
  @Nullable
  public Integer first;
  @Nullable
  public Integer second;
  @Nullable
  public Integer third;
  @Nullable
  public Integer fourth;
}
