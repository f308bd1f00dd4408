/*
 * Binds UpdateProfileFragment's image view and three text fields from the inflated layout. It then
 * attaches debouncing click listeners that call onBack, profilepickSelect and updateProfileClick.
 * The clicked views are kept in fields so unbind can remove their listeners. unbind also sets the
 * fragment's view fields to null, so any later access to them meets null until the fragment is
 * bound again.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  private View linBackView;

  private View relProfilePickView;

  private View btnUpdateProfileView;

  @UiThread
  public UpdateProfileFragment_ViewBinding(UpdateProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the message names
    // the field.
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.edt_fullname = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'edt_fullname'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    View view;
    // findRequiredView only checks that the id exists; the text names the handler in its error.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // The listener captures target, so the fragment stays reachable from this view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_profile_pick, "method 'profilepickSelect'");
    relProfilePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profilepickSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "method 'updateProfileClick'");
    btnUpdateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Validation and the network call happen inside updateProfileClick, not here.
        target.updateProfileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_profile = null;
    target.edt_fullname = null;
    target.edt_email = null;
    target.edt_phone = null;

    // Removing the listeners releases their hold on the fragment before each view reference is
    // dropped.
    linBackView.setOnClickListener(null);
    linBackView = null;
    relProfilePickView.setOnClickListener(null);
    relProfilePickView = null;
    btnUpdateProfileView.setOnClickListener(null);
    btnUpdateProfileView = null;
  }
}
