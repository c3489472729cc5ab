/*
 * Holds one Feature named app_set_id at version 1, plus a one-element array wrapping it.
 */
package app.appset;

import com.google.android.gms.common.Feature;

public final class AppSetIdFeatures {
  public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);
  public static final Feature[] APP_SET_ID_FEATURES = {APP_SET_ID_FEATURE};
}
