package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are FragmentContainerViews, so swapping them still compiles. getRoot must return
 * rootView.
 */
public final class DualFragmentBinding4 implements ViewBinding {
  public final FragmentContainerView rootView;

  public final FragmentContainerView firstFragment;

  /**
   * The container the activity adds its fragment to: the view passed second, which is the
   * layout's root itself where the layout holds one container.
   */
  public final FragmentContainerView secondFragment;

  public DualFragmentBinding4(FragmentContainerView rootView,
      FragmentContainerView firstFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.secondFragment = firstFragment;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The layout activity_top_stories_category_list is one FragmentContainerView, which fills both slots. */
  public static DualFragmentBinding4 inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_top_stories_category_list, null, false);
    return bind(root);
  }

  public static DualFragmentBinding4 bind(View rootView) {
    // The root must be a FragmentContainerView, or this cast throws.
    FragmentContainerView container = (FragmentContainerView) rootView;
    return new DualFragmentBinding4(container, container);
  }
}
