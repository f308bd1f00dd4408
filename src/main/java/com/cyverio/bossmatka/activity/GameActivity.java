/*
 * Shows a scrolling list of games, each with an image and a name; tapping a row opens that game's
 * store page, trying the market scheme first and falling back to a web page. onCreate must build
 * list_game before it attaches the adapter, because the adapter reads that field directly for its
 * count and for binding. The logout view and the back key each open the same confirmation dialog
 * layout. Confirming logout calls a server endpoint and, on success, clears the saved login state
 * and restarts at the login screen. Confirming exit closes the task's activities, and server
 * refusals show up through a toast dialog fragment.
 */
package com.cyverio.bossmatka.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.GameListModel;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends AppCompatActivity {

    /**
     * Filled only by setGameList; the adapter keeps no copy, so it always reads this field.
     */
    List<GameListModel> list_game;

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rcy_games)
    RecyclerView rcy_games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);
        // Must follow setContentView, since binding looks views up in the content just set and
        // rcy_games is used right after.
        ButterKnife.bind(this);

        rcy_games.setLayoutManager(new LinearLayoutManager(GameActivity.this));
        // Runs before the adapter is set; if list_game were still null, the adapter's getItemCount
        // would throw.
        setGameList();
        rcy_games.setAdapter(new GameAdapter());
    }

    /**
     * Each call builds a fresh list of eleven entries, each holding a drawable id, a display name
     * and the store package id that the row click appends to the store link.
     */
    public void setGameList() {
        list_game = new ArrayList<>();
        list_game.add(new GameListModel(R.drawable.game_1, "Bubble Shooter" , "linkdesks.pop.bubblegames.bubbleshooter"));
        list_game.add(new GameListModel(R.drawable.game_2, "Fruit Cutting Game" , "com.FruitCuttingGame.Free"));
        list_game.add(new GameListModel(R.drawable.game_3, "Word Connect" , "com.crossword.bible.cookies.find.english"));
        list_game.add(new GameListModel(R.drawable.game_4, "Carrom Board" , "com.carromboard.carrompoolcarromboardgame"));
        list_game.add(new GameListModel(R.drawable.game_5, "Truck games for kids" , "com.gokids.transportbuilding"));
        list_game.add(new GameListModel(R.drawable.game_6, "Car Parking Game 3D" , "com.brokendiamond.advance.car.parking.driving.school"));
        list_game.add(new GameListModel(R.drawable.game_7, "Logo Game" , "com.msi.logogame"));
        list_game.add(new GameListModel(R.drawable.game_8, "Bubble Shooter" , "bubbleshooter.orig"));
        list_game.add(new GameListModel(R.drawable.game_9, "Matchington Mansion" , "com.matchington.mansion"));
        list_game.add(new GameListModel(R.drawable.game_10, "Word Connect" , "com.wordgame.words.connect"));
        list_game.add(new GameListModel(R.drawable.game_11, "Antistress - relaxation toys" , "com.JindoBlu.Antistress"));
    }

    /**
     * Reached through the binding class's debouncing click listener on the logout view; it builds
     * a fresh confirmation dialog on every tap.
     */
    @OnClick(R.id.lin_logout)
    public void LogoutClick() {

        Dialog dialog = new Dialog(GameActivity.this);
        dialog.setContentView(R.layout.custom_dialog_layout);

        TextView txt_dialog_title, txt_dialog_msg, txt_yes, txt_cancel;

        txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
        txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_cancel = dialog.findViewById(R.id.txt_cancel);

        txt_dialog_title.setText(R.string.logout);
        txt_dialog_msg.setText(R.string.logout_msg);

        txt_yes.setText(getString(R.string.logout));
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline the API is skipped and the dialog just closes, so the user stays
                // logged in and sees no message.
                if (AppConstant.isOnline(GameActivity.this)) {
                    callLogoutAPI();
                }
                // Dismissed whether or not the logout call was made; its result is handled in the
                // callback.
                dialog.dismiss();

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Clears the window's default background so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.show();
    }

    public void callLogoutAPI(){
        // The response comes back as a raw string and is parsed with Gson into a StatusModel.
        WebApiHelper.callGetApi(GameActivity.this, "logout-user", true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    StatusModel model = gson.fromJson(response, StatusModel.class);
                    // A true status clears the login flag and the stored mobile number, then opens
                    // the login screen and finishes this activity and those below it in the task,
                    // so back cannot return here.
                    if (model.getStatus()) {

                        SecurePreferences.savePreferences(GameActivity.this, AppConstant.IS_LOGIN, false);
                        SecurePreferences.savePreferences(GameActivity.this, "user_mobile", "");

                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(i);
                        finishAffinity();

                    } else {
                        // A false status shows the server's message through showToast, with error
                        // set to 1.
                        showToast(1, model.getMessage());
                    }
                } catch (Exception e) {
                    // Any parse or preference failure, including a null model, is only logged,
                    // leaving the user on this screen.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * super is not called, so back never leaves directly; the screen closes only through the
     * dialog's exit button.
     */
    @Override
    public void onBackPressed() {

        Dialog dialog = new Dialog(GameActivity.this);
        dialog.setContentView(R.layout.custom_dialog_layout);

        TextView txt_dialog_title, txt_dialog_msg, txt_yes, txt_cancel;

        txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
        txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_cancel = dialog.findViewById(R.id.txt_cancel);

        txt_dialog_title.setText(getString(R.string.exit));
        txt_dialog_msg.setText(R.string.exit_msg);

        txt_yes.setText(getString(R.string.exit));
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes this activity and those below it in the task, rather than returning to an
                // earlier screen.
                finishAffinity();
                dialog.dismiss();

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.show();
    }

    /**
     * Shows a ToastDialogFrag tagged TOAST; error and msg go straight to its constructor, which
     * decides how they look.
     */
    public void showToast(int error, String msg) {
        FragmentManager fm = getSupportFragmentManager();
        ToastDialogFrag toastDialogFrag = new ToastDialogFrag(error, msg);
        toastDialogFrag.show(fm, "TOAST");
    }

    /**
     * Non-static inner class, so it reads list_game and starts activities through the enclosing
     * GameActivity.
     */
    class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameHolder> {

        @Override
        public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // passed only to supply layout params.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row_item_games, parent, false);
            return new GameHolder(v);
        }

        @Override
        public void onBindViewHolder(GameHolder holder, int position) {

            // position indexes list_game directly, so rows appear in the order setGameList added
            // them.
            final GameListModel gameListModel = list_game.get(position);
            // The model holds a drawable resource id, which Glide loads, showing the placeholder
            // until it is ready.
            Glide.with(getApplicationContext()).load(gameListModel.game_img).placeholder(R.drawable.placeholder).into(holder.img_game);
            holder.txt_game_name.setText(gameListModel.game_name);

            // A new listener is set on every bind, so a recycled holder opens the game it
            // currently shows rather than the one it first displayed.
            holder.rel_game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+gameListModel.game_link)));
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in a browser instead
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + gameListModel.game_link)));
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // Read on every call, so an empty list shows no rows.
            return list_game.size();
        }

        /**
         * Its three fields are filled by ButterKnife.bind in the constructor and cleared by the
         * holder binding's unbind.
         */
        class GameHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rel_game)
            RelativeLayout rel_game;

            @BindView(R.id.img_game)
            ImageView img_game;

            @BindView(R.id.txt_game_name)
            TextView txt_game_name;

            public GameHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
