/*
 * Inflates fragment_me and binds 25 of its views under a ConstraintLayout root: the title area,
 * login buttons, avatar and account text, wallet rows, menu rows and two constraint Groups.
 * inflate builds the tree and hands it to bind, which looks up every id in the order the fields
 * are declared and returns a binding only if all of them are found. The first id that is not found
 * ends the lookup with a NullPointerException naming that resource. So removing or renaming a view
 * in the layout breaks binding of the whole screen until this class matches it again.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The me tab: account, wallet and the rows that open the other screens.
 */
public final class MeBinding implements ViewBinding {
  /**
   * This is the root of fragment_me, handed back by getRoot so the caller can attach it or return
   * it as the screen's view.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  public final View titleDiv;

  public final ImageView settingIv;

  public final LinearLayout llFacebook;

  public final LinearLayout llGoogle;

  public final ImageView ivAvatar;

  public final TextView ivNickname;

  public final TextView ivUid;

  public final LinearLayout clWallet;

  /**
   * clBalance and tvBalance are bound separately, so a caller can set a click on the row and text
   * on the value without a lookup of its own.
   */
  public final LinearLayout clBalance;

  public final TextView tvBalance;

  public final TextView tvBalanceTag;

  public final LinearLayout clWithdraw;

  /**
   * The rows from crMessage through crShareApp are ConstraintLayouts looked up in field order.
   * Adding a row means adding a field, a constructor argument, a lookup and a return argument, all
   * in the same order.
   */
  public final ConstraintLayout crMessage;

  /**
   * tvMessageUnread is bound apart from crMessage, so its text and visibility can change without
   * touching the row.
   */
  public final TextView tvMessageUnread;

  public final ConstraintLayout crInviteFriend;

  public final ConstraintLayout crOfflineRead;

  public final ConstraintLayout crFavorites;

  public final ConstraintLayout crDownloads;

  public final ConstraintLayout crFeedback;

  public final ConstraintLayout crAbout;

  public final ConstraintLayout crRateus;

  public final ConstraintLayout crShareApp;

  public final TextView tvLogout;

  /**
   * Changing visibility on a ConstraintLayout Group applies it to every view the group references
   * in the layout, so one call here shows or hides a whole set of views.
   */
  public final Group groupLoginPlace;

  /**
   * This is a second Group; which views it covers is set in the layout, not here.
   */
  public final Group groupHasLoginPlace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private MeBinding(ConstraintLayout rootView,
      View titleDiv,
      ImageView settingIv,
      LinearLayout llFacebook,
      LinearLayout llGoogle,
      ImageView ivAvatar,
      TextView ivNickname,
      TextView ivUid,
      LinearLayout clWallet,
      LinearLayout clBalance,
      TextView tvBalance,
      TextView tvBalanceTag,
      LinearLayout clWithdraw,
      ConstraintLayout crMessage,
      TextView tvMessageUnread,
      ConstraintLayout crInviteFriend,
      ConstraintLayout crOfflineRead,
      ConstraintLayout crFavorites,
      ConstraintLayout crDownloads,
      ConstraintLayout crFeedback,
      ConstraintLayout crAbout,
      ConstraintLayout crRateus,
      ConstraintLayout crShareApp,
      TextView tvLogout,
      Group groupLoginPlace,
      Group groupHasLoginPlace) {
    this.rootView = rootView;
    this.titleDiv = titleDiv;
    this.settingIv = settingIv;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.ivAvatar = ivAvatar;
    this.ivNickname = ivNickname;
    this.ivUid = ivUid;
    this.clWallet = clWallet;
    this.clBalance = clBalance;
    this.tvBalance = tvBalance;
    this.tvBalanceTag = tvBalanceTag;
    this.clWithdraw = clWithdraw;
    this.crMessage = crMessage;
    this.tvMessageUnread = tvMessageUnread;
    this.crInviteFriend = crInviteFriend;
    this.crOfflineRead = crOfflineRead;
    this.crFavorites = crFavorites;
    this.crDownloads = crDownloads;
    this.crFeedback = crFeedback;
    this.crAbout = crAbout;
    this.crRateus = crRateus;
    this.crShareApp = crShareApp;
    this.tvLogout = tvLogout;
    this.groupLoginPlace = groupLoginPlace;
    this.groupHasLoginPlace = groupHasLoginPlace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one; use the three-argument form when the
   * parent is known.
   */
  public static MeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false takes parent's layout params for the root
    // but leaves the adding to addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id at the
    // view that was missing.
    missingId: {
      id = R.id.title_div;
      // findChildViewById returns whatever type the variable asks for. If the layout's view at
      // this id is of another class, the assignment throws ClassCastException instead of breaking
      // out.
      View titleDiv = ViewBindings.findChildViewById(rootView, id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      TextView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.iv_uid;
      TextView ivUid = ViewBindings.findChildViewById(rootView, id);
      if (ivUid == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      LinearLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      LinearLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_tag;
      TextView tvBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTag == null) {
        break missingId;
      }

      id = R.id.cl_withdraw;
      LinearLayout clWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (clWithdraw == null) {
        break missingId;
      }

      id = R.id.cr_message;
      ConstraintLayout crMessage = ViewBindings.findChildViewById(rootView, id);
      if (crMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_unread;
      TextView tvMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnread == null) {
        break missingId;
      }

      id = R.id.cr_invite_friend;
      ConstraintLayout crInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (crInviteFriend == null) {
        break missingId;
      }

      id = R.id.cr_offline_read;
      ConstraintLayout crOfflineRead = ViewBindings.findChildViewById(rootView, id);
      if (crOfflineRead == null) {
        break missingId;
      }

      id = R.id.cr_favorites;
      ConstraintLayout crFavorites = ViewBindings.findChildViewById(rootView, id);
      if (crFavorites == null) {
        break missingId;
      }

      id = R.id.cr_downloads;
      ConstraintLayout crDownloads = ViewBindings.findChildViewById(rootView, id);
      if (crDownloads == null) {
        break missingId;
      }

      id = R.id.cr_feedback;
      ConstraintLayout crFeedback = ViewBindings.findChildViewById(rootView, id);
      if (crFeedback == null) {
        break missingId;
      }

      id = R.id.cr_about;
      ConstraintLayout crAbout = ViewBindings.findChildViewById(rootView, id);
      if (crAbout == null) {
        break missingId;
      }

      id = R.id.cr_rateus;
      ConstraintLayout crRateus = ViewBindings.findChildViewById(rootView, id);
      if (crRateus == null) {
        break missingId;
      }

      id = R.id.cr_share_app;
      ConstraintLayout crShareApp = ViewBindings.findChildViewById(rootView, id);
      if (crShareApp == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The two groups are looked up last, so a missing group is reported only after all 23 other
      // views were found.
      id = R.id.group_login_place;
      Group groupLoginPlace = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginPlace == null) {
        break missingId;
      }

      id = R.id.group_has_login_place;
      Group groupHasLoginPlace = ViewBindings.findChildViewById(rootView, id);
      if (groupHasLoginPlace == null) {
        break missingId;
      }

      // This is reached only after all 25 lookups found a view; the root cast throws
      // ClassCastException if fragment_me's root is not a ConstraintLayout.
      return new MeBinding((ConstraintLayout) rootView,
          titleDiv,
          settingIv,
          llFacebook,
          llGoogle,
          ivAvatar,
          ivNickname,
          ivUid,
          clWallet,
          clBalance,
          tvBalance,
          tvBalanceTag,
          clWithdraw,
          crMessage,
          tvMessageUnread,
          crInviteFriend,
          crOfflineRead,
          crFavorites,
          crDownloads,
          crFeedback,
          crAbout,
          crRateus,
          crShareApp,
          tvLogout,
          groupLoginPlace,
          groupHasLoginPlace);
    }
    // For a missing tv_logout, for example, the message ends with id/tv_logout; the full name
    // comes from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
