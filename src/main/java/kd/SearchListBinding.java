/*
 * Inflates search_list and binds seven views under a ConstraintLayout root: a top bar with a back
 * button, a search EditText and search text, a SmartRefreshLayout, a TabLayout and a ViewPager2.
 * inflate builds the tree, and bind looks up each id in the order the fields are declared. The
 * first id that is not found ends the lookup with a NullPointerException naming that resource, so
 * bind never returns a partly bound instance.
 */
package kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quadevik.mitevel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of search_list.xml that the code reads.
 */
public final class SearchListBinding implements ViewBinding {
  /**
   * This is the layout's root, returned from getRoot; bind casts the inflated root to this type.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final EditText edit;

  public final TextView searchTv;

  public final SmartRefreshLayout swipeLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private SearchListBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      EditText edit,
      TextView searchTv,
      SmartRefreshLayout swipeLayout,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.edit = edit;
    this.searchTv = searchTv;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one.
   */
  public static SearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup first stores its id, so when a break leaves this block, id names the view that
    // was missing.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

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

      // This is reached only when all seven lookups succeed; the cast throws ClassCastException if
      // the root is some other layout.
      return new SearchListBinding((ConstraintLayout) rootView,
          topBar,
          backIv,
          edit,
          searchTv,
          swipeLayout,
          tabLayout,
          viewPager);
    }
    // getResourceName turns the int id into its full package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
