/*
 * Connects the close, camera and gallery views in PickerBottomSheet's layout to its matching
 * handlers. Debouncing listeners ignore a repeat tap that comes before the previous one has been
 * handled. Each view is kept in a field so unbind can detach its listener and drop the reference.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class PickerBottomSheet_ViewBinding implements Unbinder {
  private PickerBottomSheet target;

  private View linCloseView;

  private View linCameraView;

  private View linGalleryView;

  @UiThread
  public PickerBottomSheet_ViewBinding(PickerBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.lin_close, "method 'onBackClick'");
    linCloseView = view;
    // The anonymous listener holds on to target, so the sheet stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_camera, "method 'onLinCameraClick'");
    linCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gallery, "method 'onGallaryClick'");
    linGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGallaryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the listener's hold on the sheet before the view field is
    // cleared.
    linCloseView.setOnClickListener(null);
    linCloseView = null;
    linCameraView.setOnClickListener(null);
    linCameraView = null;
    linGalleryView.setOnClickListener(null);
    linGalleryView = null;
  }
}
