package bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The part of the article screen under the article (included as render_detail_headline): the
 * headline block and, inside it, the comment list the bottom bar scrolls to.
 */
public final class RenderDetailHeadlineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layHeadline;

  public final LinearLayout lvComment;

  private RenderDetailHeadlineBinding(LinearLayout rootView, LinearLayout lvComment) {
    this.rootView = rootView;
    this.layHeadline = rootView;
    this.lvComment = lvComment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RenderDetailHeadlineBinding bind(View rootView) {
    int id = R.id.lv_comment;
    LinearLayout lvComment = ViewBindings.findChildViewById(rootView, id);
    if (lvComment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RenderDetailHeadlineBinding((LinearLayout) rootView, lvComment);
  }
}
