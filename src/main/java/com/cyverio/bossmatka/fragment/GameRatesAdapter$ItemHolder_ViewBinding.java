/*
 * Fills an ItemHolder's name and rate text views from the row view by id and nulls them on unbind.
 * The target reference is cleared before the fields, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameRatesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GameRatesAdapter.ItemHolder target;

  @UiThread
  public GameRatesAdapter$ItemHolder_ViewBinding(GameRatesAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or its view is not a TextView.
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.gameRates = Utils.findRequiredViewAsType(source, R.id.gameRates, "field 'gameRates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRatesAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameName = null;
    target.gameRates = null;
  }
}
