package com.cyverio.bossmatka.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;

/**
 * Launcher: a signed-out user goes to LoginActivity, a signed-in one to MainActivity, or to GameActivity for the
 * review number.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Class<?> next = LoginActivity.class;
        if (SecurePreferences.getBooleanPreference(this, AppConstant.IS_LOGIN)) {
            next = SecurePreferences.getStringPreference(this, "user_mobile").equalsIgnoreCase("5550100000") ? GameActivity.class : MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
