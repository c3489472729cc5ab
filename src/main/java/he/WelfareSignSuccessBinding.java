/*
 * Inflates dialog_sign_in_success_v2 and gives back its three text views as typed fields. inflate
 * builds the view tree and passes it to bind. bind looks up coin_tv, title_tv and watch_ad_tv in
 * that order under the root. The first one that is missing stops the lookup with a
 * NullPointerException naming its resource, and the root itself must be a ConstraintLayout.
 */
package he;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_sign_in_success_v2.xml that the code reads.
 */
public final class WelfareSignSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coinTv;

  public final TextView titleTv;

  public final TextView watchAdTv;

  private WelfareSignSuccessBinding(ConstraintLayout rootView,
      TextView coinTv,
      TextView titleTv,
      TextView watchAdTv) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.titleTv = titleTv;
    this.watchAdTv = watchAdTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WelfareSignSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelfareSignSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it; the addView below does the adding when asked.
    View root = inflater.inflate(R.layout.dialog_sign_in_success_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelfareSignSuccessBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id at the
    // view that was not found.
    missingId: {
      id = R.id.coin_tv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WelfareSignSuccessBinding((ConstraintLayout) rootView,
          coinTv,
          titleTv,
          watchAdTv);
    }
    // For a missing title_tv, the message ends with id/title_tv, built from the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
