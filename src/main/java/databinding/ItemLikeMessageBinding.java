/*
 * Wraps the root LinearLayout of the like-message item layout and seven views inside it: an avatar
 * image, three TextViews and a nested news block made of a LinearLayout, its title and an image.
 * inflate builds the layout and passes the root to bind, or callers run bind on a tree they
 * already inflated. bind checks the seven ids in a fixed order and throws a NullPointerException
 * naming the first missing one. No instance is created until all seven are found, so none of its
 * fields is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * Views of item_like_message.xml that the code reads.
 */
public final class ItemLikeMessageBinding implements ViewBinding {
  /**
   * The cast in bind requires the root to be a LinearLayout; any other root class throws
   * ClassCastException there.
   */
  private final LinearLayout rootView;

  public final ImageView ivAvatar;

  public final TextView tvTitle;

  public final TextView tvTime;

  public final TextView tvContent;

  /**
   * Typed as LinearLayout, so the view with id news_cl in this layout must be one, or the typed
   * lookup fails when the value is assigned.
   */
  public final LinearLayout newsCl;

  public final TextView newsTitle;

  /**
   * Declared as the AppCompat image view type, which is stricter than the ImageView used for the
   * avatar.
   */
  public final AppCompatImageView newsIv;

  private ItemLikeMessageBinding(LinearLayout rootView,
      ImageView ivAvatar,
      TextView tvTitle,
      TextView tvTime,
      TextView tvContent,
      LinearLayout newsCl,
      TextView newsTitle,
      AppCompatImageView newsIv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.newsCl = newsCl;
    this.newsTitle = newsTitle;
    this.newsIv = newsIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without parent layout params.
   */
  public static ItemLikeMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLikeMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here and the add is done by hand, so the root given to bind is the
    // item's own LinearLayout even when attachToParent is true; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_like_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLikeMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Lookups run in field order and break at the first miss, so id names only that view. Example:
    // if iv_avatar, tv_title and tv_time exist but tv_content does not, the message names
    // tv_content and the news views are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.news_cl;
      LinearLayout newsCl = ViewBindings.findChildViewById(rootView, id);
      if (newsCl == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_iv;
      AppCompatImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      return new ItemLikeMessageBinding((LinearLayout) rootView, ivAvatar, tvTitle, tvTime, tvContent, newsCl, newsTitle, newsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
