package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/* Constraint root with a tab layout */
public final class TabsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    /**
     * Holds the root layout and the tab layout exactly as passed in.
     */
    public TabsBinding(ConstraintLayout rootLayout, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * The tab strip scrolls its tabs itself, so callers scroll it as the strip's scroll view.
     */
    public TabLayout getScrollView() {
        return this.tabLayout;
    }

    /**
     * Returns the constraint root that contains the tabs.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
