/*
 * Marker interface with no methods; SignInClient casts its instance to ConnectionFailureHandler
 * before use.
 */
package app.apiclient;

public interface ConnectionFailureListener {}
