/*
 * Binds the news tab's views under an already-inflated ConstraintLayout root: a top bar with its
 * inner containers and icons, a tab strip of type CommonTabLayout and a ViewPager2. bind looks up
 * eight children by id, in the order the fields are declared. It stops at the first id it cannot
 * find and throws a NullPointerException that names that id. When every view is present, it casts
 * the root and passes each found view into the private constructor. The fields are final and never
 * reassigned, and there is no inflate method, so the caller owns inflation and attachment.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quadevik.mitevel.base.ui.tab.CommonTabLayout;
import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The news tab: title bar, category tabs and one page per category.
 */
public final class NewsListFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind, kept only for getRoot; the cast in bind requires it to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ConstraintLayout clLocal;

  public final ImageView nationFlagIv;

  public final ConstraintLayout searchCl;

  public final ConstraintLayout coinCl;

  public final ImageView downloadIv;

  public final CommonTabLayout tabLayout;

  public final ViewPager2 viewPager;

  private NewsListFragmentBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ConstraintLayout clLocal,
      ImageView nationFlagIv,
      ConstraintLayout searchCl,
      ConstraintLayout coinCl,
      ImageView downloadIv,
      CommonTabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.clLocal = clLocal;
    this.nationFlagIv = nationFlagIv;
    this.searchCl = searchCl;
    this.coinCl = coinCl;
    this.downloadIv = downloadIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every listed view is required; there is no optional lookup, so a layout lacking, for example,
   * download_iv cannot be bound at all. The checks run top to bottom, and view_pager is only
   * checked once the seven views before it have been found.
   */
  public static NewsListFragmentBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A break from any check skips the constructor call and lands after this block, where id
    // identifies the view that was not found.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout clLocal = ViewBindings.findChildViewById(rootView, id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.nation_flag_iv;
      ImageView nationFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (nationFlagIv == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ConstraintLayout searchCl = ViewBindings.findChildViewById(rootView, id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.coin_cl;
      ConstraintLayout coinCl = ViewBindings.findChildViewById(rootView, id);
      if (coinCl == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field of the new binding is null.
      return new NewsListFragmentBinding((ConstraintLayout) rootView,
          topBar,
          clLocal,
          nationFlagIv,
          searchCl,
          coinCl,
          downloadIv,
          tabLayout,
          viewPager);
    }
    // Resolves the id to its resource name, for example the view_pager entry, and reports it
    // through a NullPointerException rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
