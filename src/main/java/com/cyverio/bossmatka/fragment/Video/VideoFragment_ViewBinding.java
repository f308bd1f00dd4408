/*
 * Assigns VideoFragment's RecyclerView field from the inflated layout by id, throwing if that view
 * is missing or of another type, and sets it back to null on unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.cyverio.bossmatka.fragment.Video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.recycle_videos = Utils.findRequiredViewAsType(source, R.id.recycle_videos, "field 'recycle_videos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_videos = null;
  }
}
