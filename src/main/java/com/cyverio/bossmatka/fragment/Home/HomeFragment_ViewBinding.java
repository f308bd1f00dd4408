/*
 * Binds the home screen's list, empty-state panel and refresh layout into the fragment's fields,
 * and attaches the two contact-button clicks. The constructor finds each view in the fragment's
 * root view and throws if one is missing. unbind reverses this: it nulls the fields and detaches
 * the listeners from the two button views it kept.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These button views are kept so unbind can remove their click listeners, since the fragment
   * itself holds no field for them.
   */
  private View wtspBtnView;
  private View telegramBtnView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recycle_home = Utils.findRequiredViewAsType(source, R.id.recycle_home, "field 'recycle_home'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wtspBtn, "method 'onClickWtsp'");
    wtspBtnView = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on one already handled, so
    // a fast double tap calls onClickWtsp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWtsp();
      }
    });
    view = Utils.findRequiredView(source, R.id.telegramBtn, "method 'onClickTelegram'");
    telegramBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTelegram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_home = null;
    target.linNoData = null;
    target.swipe_layout = null;

    // Removing the listeners drops their reference to the fragment, which would otherwise stay
    // reachable through the button views.
    wtspBtnView.setOnClickListener(null);
    wtspBtnView = null;
    telegramBtnView.setOnClickListener(null);
    telegramBtnView = null;
  }
}
