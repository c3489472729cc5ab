/*
 * Inflates or binds the read notification fragment layout, whose root is a LinearLayout, and keeps
 * a title container, back icon, reward text view and RecyclerView. inflate builds the view from
 * the layout and hands it to bind. bind looks up the four children by id in order and throws on
 * the first missing one, naming it. Otherwise it builds the binding through the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadevik.mitevel.R;

/**
 * Views of read_notification_fragment.xml that the code reads.
 */
public final class ReadNotificationFragmentBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this one is a LinearLayout, and bind casts to that type.
   */
  private final LinearLayout rootView;

  public final LinearLayout titleCl;

  public final ImageView backIv;

  public final TextView readRewardTv;

  public final RecyclerView recyclerView;

  private ReadNotificationFragmentBinding(LinearLayout rootView,
      LinearLayout titleCl,
      ImageView backIv,
      TextView readRewardTv,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleCl = titleCl;
    this.backIv = backIv;
    this.readRewardTv = readRewardTv;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReadNotificationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so attaching is done only here; a null parent with attachToParent
   * true fails at addView.
   */
  public static ReadNotificationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * title_cl is looked up as a LinearLayout; if the view with that id is of another type, the
   * lookup's generic return fails with ClassCastException on assignment rather than taking the
   * null branch.
   */
  public static ReadNotificationFragmentBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Breaking out skips the return; id then holds the view that was not found, for example
    // read_reward_tv when only that one is missing.
    missingId: {
      id = R.id.title_cl;
      LinearLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.read_reward_tv;
      TextView readRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (readRewardTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ReadNotificationFragmentBinding((LinearLayout) rootView, titleCl, backIv, readRewardTv, recyclerView);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
