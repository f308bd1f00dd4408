/*
 * Looks up the five views of one game-category grid cell by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameCategoryFragment$CategoryAdapter$CatHolder_ViewBinding implements Unbinder {
  private GameCategoryFragment.CategoryAdapter.CatHolder target;

  @UiThread
  public GameCategoryFragment$CategoryAdapter$CatHolder_ViewBinding(
      GameCategoryFragment.CategoryAdapter.CatHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time and not as a later null.
    target.txt_game_name = Utils.findRequiredViewAsType(source, R.id.txt_game_name, "field 'txt_game_name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.lin_circle_view = Utils.findRequiredViewAsType(source, R.id.lin_circle_view, "field 'lin_circle_view'", LinearLayout.class);
    // view_line is a plain View, so only its presence is checked and no cast is made.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCategoryFragment.CategoryAdapter.CatHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_game_name = null;
    target.icon = null;
    target.lin_main = null;
    target.lin_circle_view = null;
    target.view_line = null;
  }
}
