/*
 * Points a VideoHolder's title and description fields at text views found by id in the row view
 * passed as source, and clears them on unbind.
 */
package com.cyverio.bossmatka.fragment.Video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class VideoFragment$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoFragment.VideoAdapter.VideoHolder target;

  public VideoFragment$VideoAdapter$VideoHolder_ViewBinding(VideoFragment.VideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.txt_video_title = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txt_video_title'", TextView.class);
    target.txt_video_description = Utils.findRequiredViewAsType(source, R.id.txt_video_description, "field 'txt_video_description'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragment.VideoAdapter.VideoHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_video_title = null;
    target.txt_video_description = null;
  }
}
