/*
 * Anything that can report its libraries as one version string.
 */
package libraryinfo;

public interface LibraryVersionSource {

  String versionString();
}
