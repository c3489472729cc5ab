/*
 * Binds the login screen: back and feedback icons, Facebook and Google sign-in buttons, and the
 * user agreement text, all under a LinearLayout root. bind resolves all five by id in a fixed
 * order. It either returns a binding with every field set or throws with the name of the first
 * absent view, so screen code can use the fields directly.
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
 * Views of login_main.xml that the code reads.
 */
public final class LoginMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivFeedback;

  public final TextView facebookLoginBtn;

  public final TextView googleLoginBtn;

  public final TextView userAgreementTv;

  private LoginMainBinding(LinearLayout rootView,
      ImageView ivBack,
      ImageView ivFeedback,
      TextView facebookLoginBtn,
      TextView googleLoginBtn,
      TextView userAgreementTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that bind works on the new root. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginMainBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The two icons are checked first, then the sign-in buttons, then the agreement text. For
      // example, if a layout lacks only google_login_btn, the back, feedback and Facebook lookups
      // pass and the fourth one breaks out with id set to google_login_btn.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.facebook_login_btn;
      TextView facebookLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      TextView googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Arguments are matched by position, and three of them are TextViews. Their order must
      // follow the constructor's parameters, because a swap would still compile and bind the wrong
      // view.
      return new LoginMainBinding((LinearLayout) rootView, ivBack, ivFeedback, facebookLoginBtn, googleLoginBtn, userAgreementTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
