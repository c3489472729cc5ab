/*
 * Binds the settings screen: a top bar and two ConstraintLayout entries, one for clearing the
 * cache and one for notifications. Both inflate overloads end in bind. bind finds each child by
 * id, in order, and throws a NullPointerException naming the first one it cannot find. The
 * returned binding keeps these views as final public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_settings.xml that the code reads.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  /**
   * The container with id cr_clear_cache. It is exposed as a ConstraintLayout, the type bind's
   * lookup assigns to it.
   */
  public final ConstraintLayout crClearCache;

  /**
   * The container under cr_notification. It is typed the same as crClearCache but comes from its
   * own id.
   */
  public final ConstraintLayout crNotification;

  private ActivitySettingsBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ConstraintLayout crClearCache,
      ConstraintLayout crNotification) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.crClearCache = crClearCache;
    this.crNotification = crNotification;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaches only through addView below, never through the inflater.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookup runs top_bar, cr_clear_cache, then cr_notification. For example, if only
    // cr_notification is absent, the first two lookups succeed, id equals R.id.cr_notification at
    // the break, and the message names it.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cr_clear_cache;
      ConstraintLayout crClearCache = ViewBindings.findChildViewById(rootView, id);
      if (crClearCache == null) {
        break missingId;
      }

      id = R.id.cr_notification;
      ConstraintLayout crNotification = ViewBindings.findChildViewById(rootView, id);
      if (crNotification == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView,
          topBar,
          crClearCache,
          crNotification);
    }
    // Reached only by a break, so id names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
