/*
 * Connects MainActivity to its layout: fills eight view fields, among them the drawer list, drawer
 * layout, header texts, profile image, points text and wallet row, and wires two click targets,
 * ic_home to onDrawerIconClick and linear_profile to editProfileClick. The constructor does all
 * lookups at once, and unbind clears the same fields and listeners in the same set. Each view is
 * required, so a layout without one of these ids fails at construction.
 */
package com.cyverio.bossmatka.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewIcHome;

  private View viewLinearProfile;

  public MainActivity_ViewBinding(MainActivity target) {
    // Falls back to the decor view, so lookups search the full activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the named class, so
    // a layout change surfaces here rather than later as a null field.
    target.rvDrawer = Utils.findRequiredViewAsType(source, R.id.rvDrawer, "field 'rvDrawer'", RecyclerView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.header_name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'header_name'", TextView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    target.img_user_profile = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'img_user_profile'", CircleImageView.class);
    target.txt_user_point = Utils.findRequiredViewAsType(source, R.id.txt_user_point, "field 'txt_user_point'", TextView.class);
    // The field named linearLayout is filled from the linear_wallet id; the names differ, so
    // searching by either alone misses the link.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_wallet, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_home, "method 'onDrawerIconClick'");
    viewIcHome = view;
    // The debouncing listener ignores rapid repeat taps on the drawer icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerIconClick();
      }
    });
    // Only the listener is kept for this view; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.linear_profile, "method 'editProfileClick'");
    viewLinearProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClick();
      }
    });
  }

  /**
   * Clears every field set by the constructor and detaches both listeners; calling it twice throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDrawer = null;
    target.drawer_layout = null;
    target.header_name = null;
    target.txt_user_name = null;
    target.txt_mobile = null;
    target.img_user_profile = null;
    target.txt_user_point = null;
    target.linearLayout = null;

    // The listeners hold the activity, so they are removed before their views are dropped.
    viewIcHome.setOnClickListener(null);
    viewIcHome = null;
    viewLinearProfile.setOnClickListener(null);
    viewLinearProfile = null;
  }
}
