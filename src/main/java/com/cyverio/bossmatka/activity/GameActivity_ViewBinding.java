/*
 * Binds GameActivity's list view and routes clicks on the logout view to LogoutClick through a
 * debouncing listener; unbind clears the list field and removes that listener. The logout view is
 * kept in a field only so that unbind can reach it.
 */
package com.cyverio.bossmatka.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View viewLinLogout;

  public GameActivity_ViewBinding(GameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.rcy_games = Utils.findRequiredViewAsType(source, R.id.rcy_games, "field 'rcy_games'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_logout, "method 'LogoutClick'");
    viewLinLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_games = null;

    viewLinLogout.setOnClickListener(null);
    viewLinLogout = null;
  }
}
