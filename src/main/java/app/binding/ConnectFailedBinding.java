/*
 * Binds the connect-failed view tree: bind checks three children by ID in turn and keeps only the
 * retry text and the ConstraintLayout root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.quadevik.mitevel.base.R;

/* Connect failed state: icon with retry button */
public final class ConnectFailedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView retryText;

    public ConnectFailedBinding(TextView retryText, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.retryText = retryText;
    }

    /**
     * resId always holds the ID being checked, so the thrown message names the first missing view;
     * e.g. if fail_iv is absent, resId was just set to fail_iv and that name is reported.
     * connect_failed_tv and fail_iv are only checked for presence, not stored.
     */
    public static ConnectFailedBinding bind(View rootView) {
        int resId = R.id.connect_failed_tv;
        if (((TextView) ViewBindings.findChildViewById(rootView, resId)) != null) {
            resId = R.id.fail_iv;
            if (((ImageView) ViewBindings.findChildViewById(rootView, resId)) != null) {
                resId = R.id.retry_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, resId);
                if (textView != null) {
                    return new ConnectFailedBinding(textView, (ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
