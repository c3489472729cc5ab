/*
 * Inflates fragment_video_detail and resolves three children (a CommonTopBar, the list and a
 * Lottie progress view) into public fields. bind checks them in order and throws a
 * NullPointerException with the resource name of the first one missing. Otherwise it casts the
 * root to ConstraintLayout, which throws if the layout's root is another type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.quadevik.mitevel.R;
import com.quadevik.mitevel.base.ui.CommonTopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_video_detail.xml that the code reads.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonTopBar topBar;

  public final RecyclerView recyclerView;

  public final LottieAnimationView progress;

  private FragmentVideoDetailBinding(ConstraintLayout rootView,
      CommonTopBar topBar,
      RecyclerView recyclerView,
      LottieAnimationView progress) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens in the next step, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoDetailBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Because id is assigned before every lookup, breaking out leaves it on the failed id for the
    // message below.
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, topBar, recyclerView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
