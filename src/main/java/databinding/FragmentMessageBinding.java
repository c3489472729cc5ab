/*
 * Binds the message screen layout and exposes a TabLayout and a ViewPager2, both required. This
 * binding offers only the inflate that takes a parent and an attach flag, so callers must supply
 * both. bind looks up the tabs and then the pager, and throws a NullPointerException naming
 * whichever is missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_message.xml that the code reads: the message kinds' tabs and their pages.
 */
public final class FragmentMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Material Components TabLayout. The binding does not link it to viewPager; callers must
   * connect the two themselves.
   */
  public final TabLayout tabLayout;

  /**
   * The ViewPager2 under view_pager. It is exposed with no adapter set.
   */
  public final ViewPager2 viewPager;

  private FragmentMessageBinding(ConstraintLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent is accepted only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The tabs are searched first. If both views are absent, the message names tab_layout, not
    // view_pager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
