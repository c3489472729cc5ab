/*
 * Runs the given filters in order on traces over 1024 frames, stopping once the array is down to
 * 1024, and passes anything still longer to fallbackTrimmer.b.
 */
package app.stacktrace2;

import com.google.android.gms.internal.ads.ae0;

public final class StackTraceFilterChain implements StackTraceFilter {

  public final StackTraceFilter[] filters;
  public final ae0 fallbackTrimmer;

  public StackTraceFilterChain(StackTraceFilter... filters) {
    this.filters = filters;
    this.fallbackTrimmer = new ae0();
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] frames) {
    // Short traces come back as the same array. If the first filter cuts 3000 frames to 900, the
    // remaining filters are skipped.
    if (frames.length <= 1024) {
      return frames;
    }

    StackTraceElement[] current = frames;
    for (StackTraceFilter filter : filters) {
      if (current.length <= 1024) {
        break;
      }

      current = filter.trim(current);
    }

    if (current.length > 1024) {
      current = fallbackTrimmer.b(current);
    }

    return current;
  }

}
