/*
 * Holds a RecyclerView root and a second RecyclerView reference passed by the caller. Nothing
 * checks whether the two are distinct, and getRoot returns the first.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView firstRecycler;

  public DualRecyclerBinding(RecyclerView rootView, RecyclerView firstRecycler) {
    this.rootView = rootView;
    this.firstRecycler = firstRecycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
