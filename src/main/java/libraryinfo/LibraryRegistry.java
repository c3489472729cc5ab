/*
 * Keeps a shared set of registered library versions and gives readers a read-only view of it.
 */
package libraryinfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;

  public final HashSet<LibraryVersion> libraries = new HashSet<LibraryVersion>();

  /**
   * Returns an unmodifiable view of the registered libraries.
   */
  public Set<LibraryVersion> libraries() {
    // The returned view wraps the live set, so later additions show through it.
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
