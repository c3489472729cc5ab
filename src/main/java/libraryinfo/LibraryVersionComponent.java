/*
 * Component factory that builds a LibraryVersion from the container's Context, reading the version
 * through the given extractor each time create runs.
 */
package libraryinfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Factory that creates a {@link LibraryVersion} whose version is read from the {@link Context}.
 */
public final class LibraryVersionComponent implements ComponentFactory {
  public final LibraryVersionComponents.VersionExtractor extractor;
  public final String libraryName;

  public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  @Override
  public Object create(ComponentContainer container) {
    // Context can be fetched here because createWithContext declares it as a required dependency.
    // A null version from the extractor makes the value constructor throw.
    Context context = container.get(Context.class);
    String version = extractor.extractVersion(context);
    return new AutoValue_LibraryVersion(libraryName, version);
  }
}
