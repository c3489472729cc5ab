package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Constraint root with a single text view */
public final class ErrorTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;

    /**
     * Holds the root layout and its text view exactly as passed in.
     */
    public ErrorTextBinding(ConstraintLayout rootLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * Returns the constraint root that contains the text view.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
