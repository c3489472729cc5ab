/*
 * Builds a version string from a fixed part made at construction plus the registry's entries, read
 * on each call.
 */
package libraryinfo;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet implements LibraryVersionSource {
  public final LibraryRegistry registry;
  public final String versionString;

  public LibraryVersionSet(Set<LibraryVersion> libraryVersions, LibraryRegistry registry) {
    versionString = joinVersions(libraryVersions);
    this.registry = registry;
  }

  /**
   * Entries appear as name/version separated by single spaces, in the set's iteration order. Names
   * a and b with versions x and y give "a/x b/y".
   */
  public static String joinVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion next = iterator.next();
      sb.append(next.libraryName());
      sb.append('/');
      sb.append(next.version());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  @Override
  public String versionString() {
    final Set<LibraryVersion> libraryVersions = registry.libraries();
    // A space joins the two parts only when the registry is non-empty.
    return libraryVersions.isEmpty() ? versionString : versionString + ' '
        + joinVersions(registry.libraries());
  }
}
