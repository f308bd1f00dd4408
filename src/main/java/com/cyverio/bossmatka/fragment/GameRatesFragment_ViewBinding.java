/*
 * Binds the recycle_game_rates RecyclerView into GameRatesFragment's gameRates field and clears it
 * on unbind. A missing or wrongly typed view makes the lookup throw. Unbinding twice throws
 * IllegalStateException, because the target is nulled the first time.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameRatesFragment_ViewBinding implements Unbinder {
  private GameRatesFragment target;

  @UiThread
  public GameRatesFragment_ViewBinding(GameRatesFragment target, View source) {
    this.target = target;

    target.gameRates = Utils.findRequiredViewAsType(source, R.id.recycle_game_rates, "field 'gameRates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameRates = null;
  }
}
