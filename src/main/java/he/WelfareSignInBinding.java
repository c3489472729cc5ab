/*
 * Inflates dialog_welfare_sign_in using the R class of com.quadevik.mitevel.task. It binds the
 * ConstraintLayout root to ten views: the title, the close icon, seven day mask images and the
 * sign-in text. inflate hands the inflated root to bind, which looks the ids up in declared order
 * and returns a binding only when all ten are found. A missing view ends the lookups and throws a
 * NullPointerException naming its id, so a layout without, say, day5_iv_mask fails at bind rather
 * than later at use.
 */
package he;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_welfare_sign_in.xml that the code reads.
 */
public final class WelfareSignInBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final ImageView closeIv;

  /**
   * The seven day masks are separate fields from day1IvMask to day7IvMask, with no array over
   * them, so each day is reached through its own field.
   */
  public final ImageView day1IvMask;

  public final ImageView day2IvMask;

  public final ImageView day3IvMask;

  public final ImageView day4IvMask;

  public final ImageView day5IvMask;

  public final ImageView day6IvMask;

  public final ImageView day7IvMask;

  public final TextView signInNow;

  private WelfareSignInBinding(ConstraintLayout rootView,
      TextView title,
      ImageView closeIv,
      ImageView day1IvMask,
      ImageView day2IvMask,
      ImageView day3IvMask,
      ImageView day4IvMask,
      ImageView day5IvMask,
      ImageView day6IvMask,
      ImageView day7IvMask,
      TextView signInNow) {
    this.rootView = rootView;
    this.title = title;
    this.closeIv = closeIv;
    this.day1IvMask = day1IvMask;
    this.day2IvMask = day2IvMask;
    this.day3IvMask = day3IvMask;
    this.day4IvMask = day4IvMask;
    this.day5IvMask = day5IvMask;
    this.day6IvMask = day6IvMask;
    this.day7IvMask = day7IvMask;
    this.signInNow = signInNow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back unattached and with no layout params from a parent.
   */
  public static WelfareSignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelfareSignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only to build layout params. The addView below attaches by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welfare_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelfareSignInBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break skips the return and reaches the throw with id at the failed lookup. If day3_iv_mask
    // is absent, title, close_iv, day1_iv_mask and day2_iv_mask have already been found and the
    // message names day3_iv_mask.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.day1_iv_mask;
      ImageView day1IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day1IvMask == null) {
        break missingId;
      }

      id = R.id.day2_iv_mask;
      ImageView day2IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day2IvMask == null) {
        break missingId;
      }

      id = R.id.day3_iv_mask;
      ImageView day3IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day3IvMask == null) {
        break missingId;
      }

      id = R.id.day4_iv_mask;
      ImageView day4IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day4IvMask == null) {
        break missingId;
      }

      id = R.id.day5_iv_mask;
      ImageView day5IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day5IvMask == null) {
        break missingId;
      }

      id = R.id.day6_iv_mask;
      ImageView day6IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day6IvMask == null) {
        break missingId;
      }

      id = R.id.day7_iv_mask;
      ImageView day7IvMask = ViewBindings.findChildViewById(rootView, id);
      if (day7IvMask == null) {
        break missingId;
      }

      id = R.id.sign_in_now;
      TextView signInNow = ViewBindings.findChildViewById(rootView, id);
      if (signInNow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException once all ten
      // lookups have passed.
      return new WelfareSignInBinding((ConstraintLayout) rootView,
          title,
          closeIv,
          day1IvMask,
          day2IvMask,
          day3IvMask,
          day4IvMask,
          day5IvMask,
          day6IvMask,
          day7IvMask,
          signInNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
