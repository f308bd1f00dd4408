/*
 * Shows the user's notifications in a RecyclerView. Opening the screen resets the main activity's
 * notification counter; then, when online, it fetches get-notifications and shows either the list
 * or the no-data layout. The adapter is attached before the request and reads list_notification on
 * every call, so replacing that field and calling notifyDataSetChanged is what makes the new rows
 * appear. A failed status shows the server's message in a toast dialog.
 */
package com.cyverio.bossmatka.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.NotificationsModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {
    @BindView(R.id.recycle_notification)
    RecyclerView recycle_notification;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    NotificationAdapter notificationAdapter;

    List<NotificationsModel> list_notification;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_notification, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void initView() {
        // The empty list makes the adapter report zero items until the response arrives. The cast
        // that follows requires the host to be MainActivity, and the counter is reset before the
        // online check.
        list_notification = new ArrayList<>();
        ((MainActivity) activity).setNotificationCounter(0L, false);
        // When offline, no layout manager or adapter is set, so nothing is listed, though the
        // counter has already been reset.
        if (AppConstant.isOnline(activity)) {
            recycle_notification.setLayoutManager(new LinearLayoutManager(activity));
            notificationAdapter = new NotificationAdapter();
            recycle_notification.setAdapter(notificationAdapter);
            getAllNotification();
        }
    }

    void getAllNotification() {
        WebApiHelper.callGetApi(activity, "get-notifications", true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);
                    // With status true, an empty list swaps in the no-data layout. Any exception
                    // during parsing or binding is only printed.
                    if (statusModel.getStatus()) {
                        list_notification = statusModel.getNotificationsList();
                        if (list_notification.size() > 0) {
                            recycle_notification.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);

                            // The same adapter instance sees the new rows, because it reads the
                            // field instead of a copy.
                            notificationAdapter.notifyDataSetChanged();
                            AppConstant.runLayoutAnimation(recycle_notification);
                        } else {
                            recycle_notification.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Type 1 and the server's message are passed on to ToastDialogFrag through
                        // showToast.
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps no list of its own; each call reads the enclosing fragment's list_notification.
     */
    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotiHolder> {

        @NonNull
        @Override
        public NotiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_notification, parent, false);
            return new NotiHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NotiHolder holder, int position) {
            final NotificationsModel notiModel = list_notification.get(position);

            // Shows a one-based index, so position 0 shows 1.
            holder.txt_titleNoti.setText((position + 1) + "");

            // A null or empty title or message clears the view, so a recycled row shows nothing of
            // the notification it showed before.
            if (notiModel.getNotificationTitle() != null && !notiModel.getNotificationTitle().isEmpty()) {
                holder.txt_title.setText(Html.fromHtml(notiModel.getNotificationTitle()));
            } else {
                holder.txt_title.setText("");
            }

            if (notiModel.getMessage() != null && !notiModel.getMessage().isEmpty()) {
                holder.txt_msg.setText(Html.fromHtml(notiModel.getMessage()));
            } else {
                holder.txt_msg.setText("");
            }

            holder.txt_time.setText(AppConstant.getTimesAgo(notiModel.getCreatedDate()));
        }

        @Override
        public int getItemCount() {
            return list_notification.size();
        }

        /**
         * Binds its five views when constructed, once for each inflated row_notification view.
         */
        public class NotiHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_title)
            TextView txt_title;
            @BindView(R.id.txt_msg)
            TextView txt_msg;
            @BindView(R.id.txt_time)
            TextView txt_time;
            @BindView(R.id.txt_titleNoti)
            TextView txt_titleNoti;
            @BindView(R.id.linItem)
            LinearLayout linItem;

            public NotiHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
