/*
 * Inflates or binds the notification layout and keeps its top bar and three CommonSwitch views.
 * Both inflate overloads lead to bind, which checks each required child by id and either builds
 * the binding or throws, naming the first missing id. The one-argument inflate passes no parent
 * and no attachment. The three-argument form inflates against the parent without attaching, then
 * adds the root itself if asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import com.quadevik.mitevel.base.ui.CommonSwitch;
import androidx.viewbinding.ViewBindings;

/**
 * Views of notification.xml that the code reads.
 */
public final class NotificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final CommonSwitch switchNewsBar;

  public final CommonSwitch switchSubscribe;

  public final CommonSwitch switchSystem;

  private NotificationBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      CommonSwitch switchNewsBar,
      CommonSwitch switchSubscribe,
      CommonSwitch switchSystem) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.switchNewsBar = switchNewsBar;
    this.switchSubscribe = switchSubscribe;
    this.switchSystem = switchSystem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  public static NotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since parent.addView is called on it.
   */
  public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout parameters, so the root
    // returned is the inflated view itself and not the parent; attaching is done on the next
    // lines.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from top_bar to switch_system; the first missing one ends the search, and the
   * switches after it are never looked up.
   */
  public static NotificationBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.switch_news_bar;
      CommonSwitch switchNewsBar = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsBar == null) {
        break missingId;
      }

      id = R.id.switch_subscribe;
      CommonSwitch switchSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (switchSubscribe == null) {
        break missingId;
      }

      id = R.id.switch_system;
      CommonSwitch switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      return new NotificationBinding((ConstraintLayout) rootView,
          topBar,
          switchNewsBar,
          switchSubscribe,
          switchSystem);
    }
    // Builds the message from the resource name of the id that failed, so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
