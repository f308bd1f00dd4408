/*
 * Wires CmsFragment's views by id: it assigns both text views and routes clicks on lin_back to
 * onBack through a debouncing listener. unbind reverses each assignment and may run only once; a
 * second call throws IllegalStateException because the target is nulled the first time.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class CmsFragment_ViewBinding implements Unbinder {
  private CmsFragment target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View linBack;

  @UiThread
  public CmsFragment_ViewBinding(final CmsFragment target, View source) {
    this.target = target;

    View view;
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.txt_cms_heading = Utils.findRequiredViewAsType(source, R.id.txt_cms_heading, "field 'txt_cms_heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBack = view;
    // The debouncing listener ignores repeat taps that arrive while a click is still being
    // handled, so a quick double tap calls onBack once.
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
    CmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_content = null;
    target.txt_cms_heading = null;

    linBack.setOnClickListener(null);
    linBack = null;
  }
}
