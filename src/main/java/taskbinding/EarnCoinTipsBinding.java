/*
 * Binds the earn-coin tips screen's layout. inflate builds it from activity_earn_coin_tips, and
 * bind finds its back button by id and keeps it with the root for callers. If the back button is
 * absent, binding ends with an exception naming the missing id.
 */
package taskbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_earn_coin_tips.xml that the code reads.
 */
public final class EarnCoinTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIv;

  private EarnCoinTipsBinding(ConstraintLayout rootView, ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EarnCoinTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EarnCoinTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so the layout's own root is returned. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_earn_coin_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EarnCoinTipsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A failed lookup breaks out of this labelled block to the error below. Reaching the return
    // means the view was found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      return new EarnCoinTipsBinding((ConstraintLayout) rootView, backIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
