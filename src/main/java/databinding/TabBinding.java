/*
 * Binds a ConstraintLayout root that holds a material TabLayout and a ViewPager2, with no inflate
 * method of its own. bind finds both children by id and returns the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The main screen: pages above, tabs below.
 */
public final class TabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private TabBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * tab_layout is checked before view_pager; if both are missing, only tab_layout is named in the
   * error.
   */
  public static TabBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break leaves this block with id set to the missing view; once both are found, the root is
    // cast to ConstraintLayout.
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

      return new TabBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // The id's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
