/*
 * Builds container components that each contribute one LibraryVersion to a set, either with a
 * fixed version or with one read from a Context when the component is created.
 */
package libraryinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Factory methods for creating library version components.
 */
public final class LibraryVersionComponents {

  /**
   * Interface for extracting the string version number from the provided Context.
   */
  public interface VersionExtractor<T> {
    String extractVersion(Context context);
  }

  public static Component<?> create(String libraryName, String version) {
    // Built once up front: null arguments throw here, and the factory returns this same instance
    // each time.
    LibraryVersion lv = new AutoValue_LibraryVersion(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    builder.factory(container -> lv);
    return builder.build();
  }

  public static Component<?> createWithContext(
      String libraryName, VersionExtractor<Context> versionExtractor) {
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    // Declaring the Context dependency lets the factory ask the container for it.
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionComponent(libraryName, versionExtractor));
    return builder.build();
  }
}
