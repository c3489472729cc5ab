/*
 * Binds an already inflated reply-message item: a root ConstraintLayout holding eleven views,
 * among them an avatar, like and report icons, a nested news block and a reply button row. The
 * class creates instances only through bind, so the caller inflates item_reply_message and passes
 * its root. bind looks up the eleven ids one after another and throws a NullPointerException
 * naming the first one that is absent. Any binding it returns has all eleven fields set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_reply_message.xml that the code reads.
 */
public final class ItemReplyMessageBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the given root to that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView likeIv;

  /**
   * Typed as ConstraintLayout here, so the news_cl view inside this layout must be one for the
   * assignment to succeed.
   */
  public final ConstraintLayout newsCl;

  public final ImageView newsIv;

  public final TextView newsTitle;

  /**
   * A LinearLayout row; the reply text itself is the separate replyTv field.
   */
  public final LinearLayout replyBtnLl;

  public final TextView replyTv;

  public final ImageView reportIv;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ItemReplyMessageBinding(ConstraintLayout rootView,
      ImageView ivAvatar,
      ImageView likeIv,
      ConstraintLayout newsCl,
      ImageView newsIv,
      TextView newsTitle,
      LinearLayout replyBtnLl,
      TextView replyTv,
      ImageView reportIv,
      TextView tvContent,
      TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.likeIv = likeIv;
    this.newsCl = newsCl;
    this.newsIv = newsIv;
    this.newsTitle = newsTitle;
    this.replyBtnLl = replyBtnLl;
    this.replyTv = replyTv;
    this.reportIv = reportIv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the reply-message layout; a null rootView fails at the first lookup, and a
   * root that is not a ConstraintLayout fails at the cast after every view has been found.
   */
  public static ItemReplyMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Checks run in field order, from iv_avatar through tv_title, and the first miss ends the
    // block with id still set to it. Example: if every view up to reply_btn_ll exists but reply_tv
    // does not, the message names reply_tv and the last four ids are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.news_cl;
      ConstraintLayout newsCl = ViewBindings.findChildViewById(rootView, id);
      if (newsCl == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.reply_btn_ll;
      LinearLayout replyBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (replyBtnLl == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.report_iv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReplyMessageBinding((ConstraintLayout) rootView,
          ivAvatar,
          likeIv,
          newsCl,
          newsIv,
          newsTitle,
          replyBtnLl,
          replyTv,
          reportIv,
          tvContent,
          tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
