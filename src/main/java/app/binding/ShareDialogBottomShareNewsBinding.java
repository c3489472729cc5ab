/*
 * Gives typed access to the news share sheet: inflate builds share_dialog_bottom_share_news.xml
 * and passes its root to bind, which finds nine views under it, in declaration order, and keeps
 * them with the root cast to ConstraintLayout. The ids match
 * ShareDialogBottomShareBigNewsBinding's; only the layout differs. bind throws
 * NullPointerException naming the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of share_dialog_bottom_share_news.xml that the code reads.
 */
public final class ShareDialogBottomShareNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view inflate adds to parent when asked to attach.
   */
  private final ConstraintLayout rootView;

  public final TextView cancelTv;

  public final LinearLayout copyLl;

  public final LinearLayout fbLl;

  public final LinearLayout messageLl;

  public final LinearLayout moreLl;

  public final ImageView newsIv;

  public final TextView newsTitleTv;

  public final TextView shareRecordTv;

  public final LinearLayout waLl;

  private ShareDialogBottomShareNewsBinding(ConstraintLayout rootView,
      TextView cancelTv,
      LinearLayout copyLl,
      LinearLayout fbLl,
      LinearLayout messageLl,
      LinearLayout moreLl,
      ImageView newsIv,
      TextView newsTitleTv,
      TextView shareRecordTv,
      LinearLayout waLl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.copyLl = copyLl;
    this.fbLl = fbLl;
    this.messageLl = messageLl;
    this.moreLl = moreLl;
    this.newsIv = newsIv;
    this.newsTitleTv = newsTitleTv;
    this.shareRecordTv = shareRecordTv;
    this.waLl = waLl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareDialogBottomShareNewsBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  public static ShareDialogBottomShareNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root rather than parent and bind sees the
    // sheet's own views; the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.share_dialog_bottom_share_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogBottomShareNewsBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view, and lookups
    // after it are skipped.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.copy_ll;
      // Found views are cast to their field type at assignment, so a copy_ll of another view type
      // throws ClassCastException here.
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.fb_ll;
      LinearLayout fbLl = ViewBindings.findChildViewById(rootView, id);
      if (fbLl == null) {
        break missingId;
      }

      id = R.id.message_ll;
      LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.share_record_tv;
      TextView shareRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (shareRecordTv == null) {
        break missingId;
      }

      id = R.id.wa_ll;
      LinearLayout waLl = ViewBindings.findChildViewById(rootView, id);
      if (waLl == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw.
      return new ShareDialogBottomShareNewsBinding((ConstraintLayout) rootView,
          cancelTv,
          copyLl,
          fbLl,
          messageLl,
          moreLl,
          newsIv,
          newsTitleTv,
          shareRecordTv,
          waLl);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
