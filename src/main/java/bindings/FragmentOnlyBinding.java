package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * The FragmentContainerView is itself the root, so getRoot returns it directly.
 */
public final class FragmentOnlyBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentOnlyBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The layout activity_offline is one FragmentContainerView naming the offline list fragment. */
  public static FragmentOnlyBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_offline, null, false);
    // The root must be a FragmentContainerView, or this cast throws.
    return new FragmentOnlyBinding((FragmentContainerView) root);
  }
}
