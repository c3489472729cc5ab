/*
 * Binds the web view screen's layout: the CommonTopBar, the CommonEmptyErrorView, the
 * LinearProgressIndicator and the LikedWebView, all inside a ConstraintLayout root. inflate
 * creates the views, and bind checks the four ids in the order top bar, error view, progress
 * indicator, web view. A binding is returned only if all four views exist, and its fields then
 * give the screen direct access to them.
 */
package ze;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadevik.mitevel.base.ui.CommonEmptyErrorView;
import com.quadevik.mitevel.base.ui.CommonTopBar;
import com.quadevik.mitevel.webview.LikedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of mite_vel_web_view.xml that the code reads.
 */
public final class MiteVelWebViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonTopBar topBar;

  public final CommonEmptyErrorView errorView;

  public final LinearProgressIndicator progressIndicator;

  public final LikedWebView webView;

  private MiteVelWebViewBinding(ConstraintLayout rootView,
      CommonTopBar topBar,
      CommonEmptyErrorView errorView,
      LinearProgressIndicator progressIndicator,
      LikedWebView webView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.errorView = errorView;
    this.progressIndicator = progressIndicator;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MiteVelWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MiteVelWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding by hand gives one path for both attach modes. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mite_vel_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MiteVelWebViewBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // If, say, the progress indicator is missing, the block breaks with id set to
    // progress_indicator. The web view is then never looked up, and the error names
    // progress_indicator.
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonEmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.web_view;
      LikedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new MiteVelWebViewBinding((ConstraintLayout) rootView,
          topBar,
          errorView,
          progressIndicator,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
