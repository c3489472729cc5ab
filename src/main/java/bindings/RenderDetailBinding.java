package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of news_render_detail.xml, the article screen. The short names are the ones the screen
 * reads: e the title bar, r the scrolling page (also scrollView), i the app's rendering of the
 * article, u the container of the source page in browser mode, h the block under the article with
 * the comments, b the comment bar at the bottom.
 */
public final class RenderDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RenderDetailTitleBinding e;

  public final NestedScrollView r;

  public final NestedScrollView scrollView;

  public final View i;

  public final FrameLayout u;

  public final RenderDetailHeadlineBinding h;

  /** The block under the article (h's root); recommendations preload when it comes into view. */
  public final View shareInfoLayout;

  public final CommentInputBinding b;

  /** The comment bar again, under the names the screen's helpers use. */
  public final CommentInputBinding bottomLayout;

  public final CommentInputBinding inputBar;

  /** The network error view laid over the page; hidden until a load fails. */
  public final RootOnlyBinding networkView;

  private RenderDetailBinding(ConstraintLayout rootView, RenderDetailTitleBinding e,
      NestedScrollView r, View i, FrameLayout u, RenderDetailHeadlineBinding h,
      CommentInputBinding b, RootOnlyBinding networkView) {
    this.rootView = rootView;
    this.e = e;
    this.r = r;
    this.scrollView = r;
    this.i = i;
    this.u = u;
    this.h = h;
    this.shareInfoLayout = h.getRoot();
    this.b = b;
    this.bottomLayout = b;
    this.inputBar = b;
    this.networkView = networkView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RenderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_render_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RenderDetailBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.render_title;
      View eView = ViewBindings.findChildViewById(rootView, id);
      if (eView == null) {
        break missingId;
      }
      RenderDetailTitleBinding e = RenderDetailTitleBinding.bind(eView);

      id = R.id.scroll_view;
      NestedScrollView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.native_content;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.render_headline;
      View hView = ViewBindings.findChildViewById(rootView, id);
      if (hView == null) {
        break missingId;
      }
      RenderDetailHeadlineBinding h = RenderDetailHeadlineBinding.bind(hView);

      id = R.id.bottom_layout;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }
      CommentInputBinding b = CommentInputBinding.bind(bView);

      id = R.id.network_view;
      ConstraintLayout networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      return new RenderDetailBinding((ConstraintLayout) rootView, e, r, i, u, h, b,
          new RootOnlyBinding(networkView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
