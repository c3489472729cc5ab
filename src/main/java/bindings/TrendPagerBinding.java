/*
 * Binds the trending pager item: an IndicatorView and a ViewPager2 under a ConstraintLayout root.
 * bind finds both by id and returns them as final fields, or throws naming the one it could not
 * find.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_trend_list.xml that the code reads.
 */
public final class TrendPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IndicatorView indicatorView;

  public final ViewPager2 viewPager2;

  private TrendPagerBinding(ConstraintLayout rootView,
      IndicatorView indicatorView,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager2 = viewPager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * indicator_view is looked up before view_pager2, so if both are absent the message names
   * indicator_view. Each lookup searches below rootView, and the root is cast only once both views
   * are found.
   */
  public static TrendPagerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new TrendPagerBinding((ConstraintLayout) rootView, indicatorView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
