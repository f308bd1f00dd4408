/*
 * Looks up SettingFragment's four switch views by id in the inflated layout and assigns them to
 * its fields. unbind sets those fields back to null, so the fragment no longer holds the views.
 */
package com.cyverio.bossmatka.fragment.Setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // SwitchCompat, and the quoted field name appears in the error message.
    target.switch_main_notification = Utils.findRequiredViewAsType(source, R.id.switch_main_notification, "field 'switch_main_notification'", SwitchCompat.class);
    target.switch_mybet_notification = Utils.findRequiredViewAsType(source, R.id.switch_mybet_notification, "field 'switch_mybet_notification'", SwitchCompat.class);
    target.switch_startline_notification = Utils.findRequiredViewAsType(source, R.id.switch_startline_notification, "field 'switch_startline_notification'", SwitchCompat.class);
    target.switch_jackpot_notification = Utils.findRequiredViewAsType(source, R.id.switch_jackpot_notification, "field 'switch_jackpot_notification'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Guards against a repeated unbind: target is nulled on the first call, so a second one is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_main_notification = null;
    target.switch_mybet_notification = null;
    target.switch_startline_notification = null;
    target.switch_jackpot_notification = null;
  }
}
