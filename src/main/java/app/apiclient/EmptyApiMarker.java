/*
 * Declares a final class with no members, holding neither state nor behavior.
 */
package app.apiclient;

public final class EmptyApiMarker {}
