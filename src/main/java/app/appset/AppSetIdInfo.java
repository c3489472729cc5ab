/*
 * Immutable pair of an app set ID string and an integer scope.
 */
package app.appset;

public final class AppSetIdInfo {
  public final String appSetId;
  public final int scope;

  public AppSetIdInfo(String appSetId, int scope) {
    this.appSetId = appSetId;
    this.scope = scope;
  }
}
