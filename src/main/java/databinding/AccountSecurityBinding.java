/*
 * Binds the top bar and the security row of account_security.xml to typed fields. inflate creates
 * the layout unattached, adds it to the parent only when asked, and passes the root to bind. bind
 * looks each view up by id and either returns a complete binding or throws, naming the first id it
 * did not find. The root itself must be a ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of account_security.xml that the code reads.
 */
public final class AccountSecurityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout accountSecurityTopBar;

  public final ConstraintLayout crAccountSecurity;

  private AccountSecurityBinding(ConstraintLayout rootView,
      ConstraintLayout accountSecurityTopBar,
      ConstraintLayout crAccountSecurity) {
    this.rootView = rootView;
    this.accountSecurityTopBar = accountSecurityTopBar;
    this.crAccountSecurity = crAccountSecurity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountSecurityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static AccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountSecurityBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // A failed lookup leaves id holding the missing view's id and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.account_security_top_bar;
      ConstraintLayout accountSecurityTopBar = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityTopBar == null) {
        break missingId;
      }

      id = R.id.cr_account_security;
      ConstraintLayout crAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (crAccountSecurity == null) {
        break missingId;
      }

      // This is reached only after both lookups succeeded. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead.
      return new AccountSecurityBinding((ConstraintLayout) rootView,
          accountSecurityTopBar,
          crAccountSecurity);
    }
    // The message gives the resource name, for example one ending in id/cr_account_security,
    // rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
