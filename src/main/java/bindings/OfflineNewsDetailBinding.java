/*
 * Binds the offline article detail screen: a CommonTopBar, the title TextView and a FrameLayout
 * container, all under a ConstraintLayout root. bind looks up the three ids in order and either
 * returns a full binding or throws, naming the first id it could not find.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadevik.mitevel.base.ui.CommonTopBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_offline_news_detail.xml that the code reads.
 */
public final class OfflineNewsDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonTopBar topBar;

  public final TextView newsTitleTv;

  public final FrameLayout webViewContainer;

  private OfflineNewsDetailBinding(ConstraintLayout rootView,
      CommonTopBar topBar,
      TextView newsTitleTv,
      FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.newsTitleTv = newsTitleTv;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfflineNewsDetailBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This id and web_view_container come from the com.quadevik.mitevel R class, while top_bar
      // comes from the imported news module's R. Either way, the lookup needs a matching view to
      // exist under this root.
      id = com.quadevik.mitevel.R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = com.quadevik.mitevel.R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast last, after all lookups succeed, so a missing child is reported before a
      // wrong root type is.
      return new OfflineNewsDetailBinding((ConstraintLayout) rootView, topBar, newsTitleTv,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
