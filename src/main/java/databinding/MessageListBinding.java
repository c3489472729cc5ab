/*
 * Binds one message list screen: an included empty-state block, a Lottie progress view, a
 * SmartRefreshLayout, the message RecyclerView, and placeholder and content views. bind looks up
 * each id under the root ConstraintLayout and hands the empty block to
 * LayoutMessageEmptyBinding.bind. The result therefore holds a second binding whose views were
 * checked as well. Either every field is set, or an exception names the first view that could not
 * be resolved.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadevik.mitevel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of message_list.xml that the code reads: one message list (system messages or likes).
 */
public final class MessageListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutMessageEmptyBinding empty;

  public final LottieAnimationView progress;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMessage;

  public final View placeholder;

  public final View contentView;

  private MessageListBinding(ConstraintLayout rootView,
      LayoutMessageEmptyBinding empty,
      LottieAnimationView progress,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvMessage,
      View placeholder, View contentView) {
    this.rootView = rootView;
    this.empty = empty;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
    this.placeholder = placeholder;
    this.contentView = contentView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this inflate form, so callers always pass a parent and an attach flag.
   * With the flag true, the parent must be non-null.
   */
  public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageListBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The included empty block is first found as a plain View, and only once it exists is it
      // handed to the nested bind.
      id = R.id.empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if empty_tv or return_tv is absent.
      // It throws ClassCastException if the included root is not a LinearLayout. Either error
      // happens before any later id here is checked.
      LayoutMessageEmptyBinding empty = LayoutMessageEmptyBinding.bind(emptyView);

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // placeholder and contentView are both plain Views passed last. Keep them in constructor
      // order, because swapping them would still compile.
      return new MessageListBinding((ConstraintLayout) rootView, empty, progress, refreshLayout,
          rvMessage, placeholder, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
