/*
 * Connects a game row holder to its inflated row view: the constructor finds the container, image
 * and name views by id and stores them in the holder, and unbind clears them so the holder stops
 * referencing the row's views.
 */
package com.cyverio.bossmatka.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameActivity$GameAdapter$GameHolder_ViewBinding implements Unbinder {
  private GameActivity.GameAdapter.GameHolder target;

  public GameActivity$GameAdapter$GameHolder_ViewBinding(
      GameActivity.GameAdapter.GameHolder target, View source) {
    this.target = target;

    target.rel_game = Utils.findRequiredViewAsType(source, R.id.rel_game, "field 'rel_game'", RelativeLayout.class);
    target.img_game = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'img_game'", ImageView.class);
    target.txt_game_name = Utils.findRequiredViewAsType(source, R.id.txt_game_name, "field 'txt_game_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GameActivity.GameAdapter.GameHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so any second
    // unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_game = null;
    target.img_game = null;
    target.txt_game_name = null;
  }
}
