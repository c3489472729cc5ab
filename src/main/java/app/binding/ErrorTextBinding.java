/*
 * Wraps a ConstraintLayout root and its single AppCompatTextView child; bind finds the child by
 * ID, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevik.mitevel.base.R;

/* Constraint root with a single text view */
public final class ErrorTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;

    public ErrorTextBinding(ConstraintLayout rootLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Binds an error bar (fragment_network_dialog): a ConstraintLayout root holding the text view.
     */
    public static ErrorTextBinding bind(View rootView) {
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.error_text);
        // A missing text view is reported here with the ID's resource name, so no binding ever
        // holds a null textView.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.error_text));
        }
        // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ErrorTextBinding((ConstraintLayout) rootView, textView);
    }
}
