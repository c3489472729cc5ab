/*
 * Wraps the root LinearLayout of the text message item layout with its avatar image and three
 * TextViews for title, time and content. inflate builds the layout and passes the root to bind, or
 * callers run bind on an existing tree. bind requires all four children and throws a
 * NullPointerException naming the first one it cannot find. A binding that was created holds no
 * null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * Views of item_text_message.xml that the code reads.
 */
public final class ItemTextMessageBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root to that type.
   */
  private final LinearLayout rootView;

  public final ImageView ivAvatar;

  public final TextView tvTitle;

  public final TextView tvTime;

  public final TextView tvContent;

  private ItemTextMessageBinding(LinearLayout rootView,
      ImageView ivAvatar,
      TextView tvTitle,
      TextView tvTime,
      TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent, so the root gets no parent layout params.
   */
  public static ItemTextMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false in the inflater call so that bind gets the item's LinearLayout; the optional
    // add is manual and throws on a null parent.
    View root = inflater.inflate(R.layout.item_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextMessageBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Ids are checked in field order and the first miss leaves id set to it. Example: if iv_avatar
    // and tv_title exist but tv_time does not, the message names tv_time and tv_content is never
    // searched.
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

      return new ItemTextMessageBinding((LinearLayout) rootView, ivAvatar, tvTitle, tvTime, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
