/*
 * Abstract name-and-version value; AutoValue_LibraryVersion supplies the implementation.
 */
package libraryinfo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {
  public abstract String libraryName();
  public abstract String version();
}
