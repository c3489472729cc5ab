/*
 * Immutable value holding a library name and version, with equality, hashing and text form based
 * on both fields, which the constructor requires to be non-null.
 */
package libraryinfo;

public final class AutoValue_LibraryVersion extends LibraryVersion {

  private final String libraryName;
  private final String version;

  public AutoValue_LibraryVersion(
      String libraryName,
      String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String libraryName() {
    return libraryName;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LibraryVersion counts, compared through its accessors, so other subclasses with the same
    // name and version are equal. A null argument fails instanceof and gives false.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName())
           && this.version.equals(that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Each step multiplies by 1000003, wrapping on int overflow, then XORs in a field's hash,
    // giving ((1000003 ^ h1) * 1000003) ^ h2.
    hashCode *= 1000003;
    hashCode ^= libraryName.hashCode();
    hashCode *= 1000003;
    hashCode ^= version.hashCode();
    return hashCode;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
