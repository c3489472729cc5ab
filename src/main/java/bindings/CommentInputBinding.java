/*
 * Binds the comment input bar. bind searches the given root for each required child in a fixed
 * order and hands the results to the constructor, which stores them under two sets of names. The
 * aliases funcCl, commentEditCl, inputPanel, edit, i and sendButton point at the same objects as
 * functionLayout, commentEditLayout, editText and sendText, so a change made through one name is
 * seen through the other. The first missing view stops the search and raises an exception naming
 * its id.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

public final class CommentInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView collectIcon;

  public final ConstraintLayout commentLayout;

  public final View commentDivider;

  public final ConstraintLayout commentEditLayout;

  public final ImageView commentIcon;

  public final TextView commentText;

  public final View divider;

  public final EditText editText;

  public final ConstraintLayout functionLayout;

  public final ImageView likeIcon;

  public final TextView likeText;

  public final TextView sendText;

  /** The same views under the names the comment screens use. */
  public final ConstraintLayout funcCl;

  public final ConstraintLayout commentEditCl;

  public final EditText edit;

  /** The text field again, under the name the article screen uses. */
  public final EditText i;

  public final TextView sendButton;

  /**
   * A third name for commentEditLayout, equal to commentEditCl; all three refer to one view.
   */
  public final ConstraintLayout inputPanel;

  public CommentInputBinding(ConstraintLayout rootView, ImageView collectIcon,
      ConstraintLayout commentLayout, View commentDivider, ConstraintLayout commentEditLayout,
      ImageView commentIcon, TextView commentText, View divider, EditText editText,
      ConstraintLayout functionLayout, ImageView likeIcon, TextView likeText, TextView sendText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.commentLayout = commentLayout;
    this.commentDivider = commentDivider;
    this.commentEditLayout = commentEditLayout;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.divider = divider;
    this.editText = editText;
    this.functionLayout = functionLayout;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.sendText = sendText;
    // The aliases are filled from the same arguments rather than from separate lookups, so they
    // always hold the same views as the primary fields.
    this.funcCl = functionLayout;
    this.commentEditCl = commentEditLayout;
    this.edit = editText;
    this.i = editText;
    this.sendButton = sendText;
    this.inputPanel = commentEditLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the ConstraintLayout at the top of the comment input layout; the cast
   * in the return throws otherwise.
   */
  public static CommentInputBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id holding the first view that was not found. Reaching the end of the block means
    // every view was present, and the method returns inside it.
    missingId: {
      id = R.id.collect_iv;
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one: collect_iv before comment_cl, and so on.
      ImageView collectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.comment_cl;
      ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_div;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.comment_edit_cl;
      ConstraintLayout commentEditLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      // The text field is fetched once here and later stored under editText, edit and i.
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.func_cl;
      ConstraintLayout functionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.ic_comment_iv;
      ImageView icCommentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCommentIv == null) {
        break missingId;
      }

      id = R.id.ic_edit_comment_iv;
      ImageView icEditCommentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icEditCommentIv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      return new CommentInputBinding((ConstraintLayout) rootView, collectIcon, commentLayout,
          commentDivider, commentEditLayout, commentIcon, commentText, divider, editText,
          functionLayout, likeIcon, likeText, sendText);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
