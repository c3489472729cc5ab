/*
 * Declares an empty subclass of d_2 that adds no fields or methods of its own.
 */
package app.apiclient;

public class ClientHolder extends com.google.android.gms.common.api.d_2 {
}
