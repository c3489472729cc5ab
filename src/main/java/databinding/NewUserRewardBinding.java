/*
 * Binds the new-user reward dialog layout under a ConstraintLayout root. It holds back, close and
 * rule icons, invite and login texts, a mission content text, title, content and button texts, a
 * ViewFlipper, and two withdraw texts. The layout and ids resolve through
 * com.quadevik.mitevel.task.R. bind checks the fourteen ids one after another and returns a
 * binding only when all of them exist; otherwise it throws with the name of the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_new_user_reward.xml that the code reads.
 */
public final class NewUserRewardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIv;

  public final ImageView closeIv;

  public final TextView inviteDescTv;

  public final TextView inviteInTv;

  public final TextView loginDescTv;

  public final TextView loginInTv;

  public final TextView missionContentTv;

  public final ImageView ruleIv;

  public final TextView titleTv;

  public final TextView contentTv;

  public final TextView buttonTv;

  public final ViewFlipper viewFlipper;

  public final TextView withdrawNowTv;

  public final TextView withdrawnTv;

  /**
   * contentTv and buttonTv are the last two parameters even though their fields are declared right
   * after titleTv. Callers must follow this parameter order, not the field order.
   */
  private NewUserRewardBinding(ConstraintLayout rootView,
      ImageView backIv,
      ImageView closeIv,
      TextView inviteDescTv,
      TextView inviteInTv,
      TextView loginDescTv,
      TextView loginInTv,
      TextView missionContentTv,
      ImageView ruleIv,
      TextView titleTv,
      ViewFlipper viewFlipper,
      TextView withdrawNowTv,
      TextView withdrawnTv,
      TextView contentTv, TextView buttonTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.buttonTv = buttonTv;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.inviteDescTv = inviteDescTv;
    this.inviteInTv = inviteInTv;
    this.loginDescTv = loginDescTv;
    this.loginInTv = loginInTv;
    this.missionContentTv = missionContentTv;
    this.ruleIv = ruleIv;
    this.titleTv = titleTv;
    this.viewFlipper = viewFlipper;
    this.withdrawNowTv = withdrawNowTv;
    this.withdrawnTv = withdrawnTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewUserRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewUserRewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This binding inflates dialog_new_user_reward. With attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_new_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewUserRewardBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order and end with content_tv and button_tv.
      // The first absent id is the one reported: for example, a layout lacking both rule_iv and
      // view_flipper is reported as missing rule_iv.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.invite_desc_tv;
      TextView inviteDescTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescTv == null) {
        break missingId;
      }

      id = R.id.invite_in_tv;
      TextView inviteInTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteInTv == null) {
        break missingId;
      }

      id = R.id.login_desc_tv;
      TextView loginDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDescTv == null) {
        break missingId;
      }

      id = R.id.login_in_tv;
      TextView loginInTv = ViewBindings.findChildViewById(rootView, id);
      if (loginInTv == null) {
        break missingId;
      }

      id = R.id.mission_content_tv;
      TextView missionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (missionContentTv == null) {
        break missingId;
      }

      id = R.id.rule_iv;
      ImageView ruleIv = ViewBindings.findChildViewById(rootView, id);
      if (ruleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ViewFlipper is fetched like the other views. Only its presence is checked here, not
      // its children.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.withdraw_now_tv;
      TextView withdrawNowTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNowTv == null) {
        break missingId;
      }

      id = R.id.withdrawn_tv;
      TextView withdrawnTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawnTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      // Thirteen of the fourteen arguments are TextViews or ImageViews passed by position.
      // Reordering two arguments of the same type compiles but binds the wrong view, so this list
      // must match the parameter list exactly.
      return new NewUserRewardBinding((ConstraintLayout) rootView,
          backIv,
          closeIv,
          inviteDescTv,
          inviteInTv,
          loginDescTv,
          loginInTv,
          missionContentTv,
          ruleIv,
          titleTv,
          viewFlipper,
          withdrawNowTv,
          withdrawnTv, contentTv, buttonTv);
    }
    // getResourceName yields the package:type/entry form, so the message carries the resource
    // package along with the id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
