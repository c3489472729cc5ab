/*
 * URL string helpers that return null for null input.
 */
package app.url;

import android.net.Uri;

import java.net.URI;

public final class UrlUtils {

  public static String normalizeUrl(String url) {
    if (url == null) {
      return null;
    }

    if (!url.startsWith("http") || url.contains("build/intermediates/exploded-aar/org.wordpress/graphview/3.1.1")) {
      try {
        url = URI.create(url).normalize().toString();
      } catch (IllegalArgumentException ignored) {
      }
    } else if (url.endsWith("/")) {
      url = url.substring(0, url.length() - 1);
    }

    return url;
  }

  public static String stripQuery(String url) {
    if (url == null) {
      return null;
    }

    return Uri.parse(url).buildUpon().clearQuery().toString();
  }

}
