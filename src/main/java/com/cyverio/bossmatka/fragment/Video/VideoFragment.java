/*
 * Lists items fetched from the "notification" endpoint in a RecyclerView, showing each item's
 * title and message. initView creates an empty list; only when online does it set the layout
 * manager, start the GET request and attach VideoAdapter. The response callback replaces
 * list_videos and calls notifyDataSetChanged. The adapter reads list_videos on every bind and
 * count, so that field is the state shared between the callback and the adapter. Helper methods
 * pull a video id out of a YouTube-style URL, either to build a thumbnail address or to open the
 * video in an app or a browser.
 */
package com.cyverio.bossmatka.fragment.Video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.NotificationModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recycle_videos)
    RecyclerView recycle_videos;
    VideoAdapter videoAdapter;
    List<NotificationModel> list_videos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_videos, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Starting with an empty list lets getItemCount return 0 before any response, including
        // when offline and no request is made.
        list_videos = new ArrayList<>();
        if (AppConstant.isOnline(activity)) {
            recycle_videos.setLayoutManager(new LinearLayoutManager(activity));
            setVideoList();
            videoAdapter = new VideoAdapter();
            recycle_videos.setAdapter(videoAdapter);
        }
    }

    private void setVideoList() {
        // The list is cleared before the request; when the response arrives it is replaced, not
        // appended to.
        list_videos = new ArrayList<>();
        WebApiHelper.callGetApi(activity, "notification", true, new CallBack() {
            @Override
            public void onResponse(String strResponse) {
                try {
                    StatusModel statusModel = new Gson().fromJson(strResponse, StatusModel.class);
                    if (statusModel.getStatus()) {
                        list_videos = statusModel.getNotification();
                        // The adapter reads list_videos directly, so replacing the field and
                        // notifying is enough to redraw every row.
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    String getThumbnailFromUrl(String url) {
        // The lookbehind accepts an id that follows "youtu.be/", "watch?v=", "/videos/" or
        // "embed/", and the id runs up to the first #, & or ?. Example: a URL ending in
        // watch?v=abc123&t=5 yields abc123.
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            // The matched id is placed into the image path; a URL with none of the four markers
            // returns an empty string instead.
            return "https://img.youtube.com/vi/" + matcher.group() + "/0.jpg";
        } else {
            return "";
        }
    }

    /**
     * Uses the same pattern as getThumbnailFromUrl but returns the bare id, or an empty string
     * when no marker is found.
     */
    String getYoutubeIdFromUrl(String url) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

    void watchYoutubeVideo(String url) {
        // An installed YouTube app handles the vnd.youtube scheme. When no activity can handle it,
        // startActivity throws ActivityNotFoundException and the web intent is started instead.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + getYoutubeIdFromUrl(url)));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + getYoutubeIdFromUrl(url)));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    void getVideoListApi() {
        RequestParams params = new RequestParams();
        // Sends the same user_id and unique_id pair as the profit and loss call. Nothing is read
        // from a successful response; only a failed status produces a toast.
        params.put("user_id", SecurePreferences.getStringPreference(activity, "user_id"));
        params.put("unique_id", SecurePreferences.getStringPreference(activity, "unique_id"));
        WebApiHelper.callPostApi(activity, "getvideo", params, true, new CallBack() {
            @Override
            public void onResponse(String strResponse) {
                try {
                    StatusModel statusModel = new Gson().fromJson(strResponse, StatusModel.class);
                    if (!statusModel.getStatus()) {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBack() {

    }

    /**
     * Row count and contents come straight from the outer list_videos field, so the adapter keeps
     * no copy of its own.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating against the parent with attachToRoot false gives the row layout params
            // from the RecyclerView but leaves attaching the row to the RecyclerView.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_video, viewGroup, false);
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(final VideoHolder holder, final int position) {
            // position lies within 0 to size minus 1 of the list as it stood at the last notify.
            final NotificationModel notificationModel = list_videos.get(position);
            holder.txt_video_title.setText(notificationModel.getTitle());
            holder.txt_video_description.setText(notificationModel.getMessage());

        }

        @Override
        public int getItemCount() {
            return list_videos.size();
        }


        public class VideoHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_video_title)
            TextView txt_video_title;
            @BindView(R.id.txt_video_description)
            TextView txt_video_description;

            public VideoHolder(View itemView) {
                super(itemView);
                // Binding in the constructor looks up the two text views once per created row, not
                // on each rebind.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
