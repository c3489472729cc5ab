/*
 * Holds typed references to the views of one comment row: the comment's author, text, time, like,
 * reply and report controls, two reply previews that each carry the same set of controls, a
 * see-more-replies link and one more text and image pair. A caller either inflates comment_item
 * through inflate, which then calls bind, or passes an already inflated root straight to bind, as
 * FragmentCommentReplyBinding does for its top comment. bind resolves all 27 child views once, so
 * later code reads the fields instead of searching the tree again. The fields are final and never
 * change after construction.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of comment_item.xml that the code reads.
 */
public final class CommentItemBinding implements ViewBinding {
  /**
   * The inflated comment_item root. bind casts whatever view it receives to ConstraintLayout, so a
   * root of any other type throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final ImageView commentLikeIv;

  public final TextView commentLikeTv;

  /**
   * Container of the first reply preview. The reply views below are looked up from the item root,
   * not from this container, so bind does not depend on them sitting inside it.
   */
  public final ConstraintLayout reply1Cl;

  public final TextView reply1ContentTv;

  public final ImageView reply1LikeIv;

  public final TextView reply1LikeTv;

  public final TextView reply1ReportTv;

  public final TextView reply1TimeTv;

  public final ImageView reply1UserIv;

  public final TextView reply1UserNameTv;

  /**
   * Container of the second reply preview; its views are found from the item root in the same way
   * as the first reply's.
   */
  public final ConstraintLayout reply2Cl;

  public final TextView reply2ContentTv;

  public final ImageView reply2LikeIv;

  public final TextView reply2LikeTv;

  public final TextView reply2ReportTv;

  public final TextView reply2TimeTv;

  public final ImageView reply2UserIv;

  public final TextView reply2UserNameTv;

  public final ImageView commentUserAvatar;

  public final TextView commentUserName;

  public final TextView commentContentTv;

  public final TextView commentTimeTv;

  public final TextView commentReplyTv;

  public final TextView commentReportTv;

  public final TextView seeMoreReply;

  public final TextView commentTv;

  public final ImageView commentIv;

  /**
   * Private so that instances come only from bind, which null-checks every child view argument
   * before calling it.
   */
  private CommentItemBinding(ConstraintLayout rootView,
      ImageView commentLikeIv,
      TextView commentLikeTv,
      ConstraintLayout reply1Cl,
      TextView reply1ContentTv,
      ImageView reply1LikeIv,
      TextView reply1LikeTv,
      TextView reply1ReportTv,
      TextView reply1TimeTv,
      ImageView reply1UserIv,
      TextView reply1UserNameTv,
      ConstraintLayout reply2Cl,
      TextView reply2ContentTv,
      ImageView reply2LikeIv,
      TextView reply2LikeTv,
      TextView reply2ReportTv,
      TextView reply2TimeTv,
      ImageView reply2UserIv,
      TextView reply2UserNameTv,
      ImageView commentUserAvatar,
      TextView commentUserName,
      TextView commentContentTv,
      TextView commentTimeTv,
      TextView commentReplyTv,
      TextView commentReportTv,
      TextView seeMoreReply,
      TextView commentTv,
      ImageView commentIv) {
    this.rootView = rootView;
    this.commentLikeIv = commentLikeIv;
    this.commentLikeTv = commentLikeTv;
    this.reply1Cl = reply1Cl;
    this.reply1ContentTv = reply1ContentTv;
    this.reply1LikeIv = reply1LikeIv;
    this.reply1LikeTv = reply1LikeTv;
    this.reply1ReportTv = reply1ReportTv;
    this.reply1TimeTv = reply1TimeTv;
    this.reply1UserIv = reply1UserIv;
    this.reply1UserNameTv = reply1UserNameTv;
    this.reply2Cl = reply2Cl;
    this.reply2ContentTv = reply2ContentTv;
    this.reply2LikeIv = reply2LikeIv;
    this.reply2LikeTv = reply2LikeTv;
    this.reply2ReportTv = reply2ReportTv;
    this.reply2TimeTv = reply2TimeTv;
    this.reply2UserIv = reply2UserIv;
    this.reply2UserNameTv = reply2UserNameTv;
    this.commentUserAvatar = commentUserAvatar;
    this.commentUserName = commentUserName;
    this.commentContentTv = commentContentTv;
    this.commentTimeTv = commentTimeTv;
    this.commentReplyTv = commentReplyTv;
    this.commentReportTv = commentReportTv;
    this.seeMoreReply = seeMoreReply;
    this.commentTv = commentTv;
    this.commentIv = commentIv;
  }

  /**
   * Returns the same view that bind received; every other field sits somewhere under it.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; whoever adds getRoot() later supplies them.
   */
  public static CommentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * Inflating with the parent but attachToRoot false lets the root's layout_ attributes become
   * that parent's LayoutParams, and addView attaches it afterwards; either way bind receives the
   * layout's own root, not the parent.
   */
  public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and stops at the first one that is
   * missing. Each lookup stores its id in id first, so a break leaves the failing id there for the
   * error after the block. For example, if comment_like_iv is found but comment_like_tv is not,
   * the second check breaks, the return is skipped and the message names the comment_like_tv
   * resource.
   */
  public static CommentItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A labeled block: break missingId jumps straight to the error below, and the return at its
    // end is the only way out without an exception.
    missingId: {
      id = R.id.comment_like_iv;
      ImageView commentLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeIv == null) {
        break missingId;
      }

      id = R.id.comment_like_tv;
      TextView commentLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeTv == null) {
        break missingId;
      }

      id = R.id.reply1_cl;
      ConstraintLayout reply1Cl = ViewBindings.findChildViewById(rootView, id);
      if (reply1Cl == null) {
        break missingId;
      }

      id = R.id.reply1_content_tv;
      TextView reply1ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reply1ContentTv == null) {
        break missingId;
      }

      id = R.id.reply1_like_iv;
      ImageView reply1LikeIv = ViewBindings.findChildViewById(rootView, id);
      if (reply1LikeIv == null) {
        break missingId;
      }

      id = R.id.reply1_like_tv;
      TextView reply1LikeTv = ViewBindings.findChildViewById(rootView, id);
      if (reply1LikeTv == null) {
        break missingId;
      }

      id = R.id.reply1_report_tv;
      TextView reply1ReportTv = ViewBindings.findChildViewById(rootView, id);
      if (reply1ReportTv == null) {
        break missingId;
      }

      id = R.id.reply1_time_tv;
      TextView reply1TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reply1TimeTv == null) {
        break missingId;
      }

      id = R.id.reply1_user_iv;
      ImageView reply1UserIv = ViewBindings.findChildViewById(rootView, id);
      if (reply1UserIv == null) {
        break missingId;
      }

      id = R.id.reply1_user_name_tv;
      TextView reply1UserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reply1UserNameTv == null) {
        break missingId;
      }

      id = R.id.reply2_cl;
      ConstraintLayout reply2Cl = ViewBindings.findChildViewById(rootView, id);
      if (reply2Cl == null) {
        break missingId;
      }

      id = R.id.reply2_content_tv;
      TextView reply2ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reply2ContentTv == null) {
        break missingId;
      }

      id = R.id.reply2_like_iv;
      ImageView reply2LikeIv = ViewBindings.findChildViewById(rootView, id);
      if (reply2LikeIv == null) {
        break missingId;
      }

      id = R.id.reply2_like_tv;
      TextView reply2LikeTv = ViewBindings.findChildViewById(rootView, id);
      if (reply2LikeTv == null) {
        break missingId;
      }

      id = R.id.reply2_report_tv;
      TextView reply2ReportTv = ViewBindings.findChildViewById(rootView, id);
      if (reply2ReportTv == null) {
        break missingId;
      }

      id = R.id.reply2_time_tv;
      TextView reply2TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reply2TimeTv == null) {
        break missingId;
      }

      id = R.id.reply2_user_iv;
      ImageView reply2UserIv = ViewBindings.findChildViewById(rootView, id);
      if (reply2UserIv == null) {
        break missingId;
      }

      id = R.id.reply2_user_name_tv;
      TextView reply2UserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reply2UserNameTv == null) {
        break missingId;
      }

      id = R.id.comment_user_avatar;
      ImageView commentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentUserAvatar == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comment_content_tv;
      TextView commentContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.comment_time_tv;
      TextView commentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTimeTv == null) {
        break missingId;
      }

      id = R.id.comment_reply_tv;
      TextView commentReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTv == null) {
        break missingId;
      }

      id = R.id.comment_report_tv;
      TextView commentReportTv = ViewBindings.findChildViewById(rootView, id);
      if (commentReportTv == null) {
        break missingId;
      }

      id = R.id.see_more_reply;
      TextView seeMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreReply == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      // Every child passed its null check by now. The root itself is only cast, so a root that is
      // not a ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new CommentItemBinding((ConstraintLayout) rootView,
          commentLikeIv,
          commentLikeTv,
          reply1Cl,
          reply1ContentTv,
          reply1LikeIv,
          reply1LikeTv,
          reply1ReportTv,
          reply1TimeTv,
          reply1UserIv,
          reply1UserNameTv,
          reply2Cl,
          reply2ContentTv,
          reply2LikeIv,
          reply2LikeTv,
          reply2ReportTv,
          reply2TimeTv,
          reply2UserIv,
          reply2UserNameTv,
          commentUserAvatar,
          commentUserName,
          commentContentTv,
          commentTimeTv,
          commentReplyTv,
          commentReportTv,
          seeMoreReply,
          commentTv,
          commentIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
