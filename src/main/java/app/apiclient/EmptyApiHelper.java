/*
 * Declares a final class with no members, so it holds no state and no behavior.
 */
package app.apiclient;

public final class EmptyApiHelper {
}
