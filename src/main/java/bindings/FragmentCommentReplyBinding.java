/*
 * Holds the fragment_comment_reply views: a top bar with a back button and a title, a comment
 * input part, a RecyclerView, a SmartRefreshLayout and a full comment row at the top. bind looks
 * up the plain views directly and turns the two included parts into nested bindings,
 * CommentInputBinding and CommentItemBinding, built from the views found under their include ids.
 * CommentItemBinding.bind needs all 27 of its own children, so a change to comment_item affects
 * this page too. The first missing view, at either level, ends bind with a NullPointerException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_comment_reply.xml that the code reads.
 */
public final class FragmentCommentReplyBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root field is public, so callers can read it directly as well
   * as through getRoot().
   */
  public final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final TextView title;

  public final CommentInputBinding bottomLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Comment row binding built from the view under top_comment_layout. It exposes the same fields
   * as a comment row elsewhere, including both reply previews.
   */
  public final CommentItemBinding topCommentLayout;

  private FragmentCommentReplyBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      TextView title,
      CommentInputBinding bottomLayout,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      CommentItemBinding topCommentLayout) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.title = title;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topCommentLayout = topCommentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentReplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks top_bar, back_iv, title, bottom_layout, recycler_view, refresh_layout and
   * top_comment_layout in that order, and binds each included part as soon as its view is found.
   */
  public static FragmentCommentReplyBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from this nested bind ends bind before
      // recycler_view is checked.
      CommentInputBinding bottomLayout = CommentInputBinding.bind(bottomLayoutView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_comment_layout;
      View topCommentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (topCommentLayoutView == null) {
        break missingId;
      }
      // CommentItemBinding.bind casts this view to ConstraintLayout and throws on the first of its
      // 27 children that is missing, naming that child's id rather than top_comment_layout.
      CommentItemBinding topCommentLayout = CommentItemBinding.bind(topCommentLayoutView);

      return new FragmentCommentReplyBinding((ConstraintLayout) rootView,
          topBar,
          backIv,
          title,
          bottomLayout,
          recyclerView,
          refreshLayout,
          topCommentLayout);
    }
    // Reached only through a break, so the name here is always one of this layout's own lookup
    // ids; errors from the nested binds leave bind earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
