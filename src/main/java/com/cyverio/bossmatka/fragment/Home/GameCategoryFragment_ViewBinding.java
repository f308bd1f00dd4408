/*
 * Binds the three views of the game-category screen into the fragment's fields and sends taps on
 * the back bar to onBack through a debouncing listener. unbind undoes both and may run only once.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameCategoryFragment_ViewBinding implements Unbinder {
  private GameCategoryFragment target;

  /**
   * Kept so that unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View linBackView;

  @UiThread
  public GameCategoryFragment_ViewBinding(final GameCategoryFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, while the layout is being bound.
    target.header_name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'header_name'", TextView.class);
    target.recycle_category = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'recycle_category'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap pops
    // the back stack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_name = null;
    target.recycle_category = null;
    target.linNoData = null;

    // Detaching the listener stops it from keeping the fragment reachable through the view after
    // unbinding.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
