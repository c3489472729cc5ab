/*
 * Wraps a bare ConstraintLayout so that a layout with no referenced children still fits the
 * ViewBinding contract; getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Root only: just root constraint layout */
public final class RootOnlyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public RootOnlyBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
