/*
 * Pairs a ConstraintLayout root with one TextView for messages; the constructor sets both once and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Constraint root with a single message text */
public final class SimpleMessageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView messageView;

    /**
     * The root comes first here, unlike ConnectFailedBinding, which takes its text view first.
     */
    public SimpleMessageBinding(ConstraintLayout rootLayout, TextView messageView) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
