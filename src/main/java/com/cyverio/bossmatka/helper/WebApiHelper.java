/*
 * Wraps AsyncHttpClient calls to the app's server and to full external URLs, and hands the raw
 * response text to a CallBack. The two server calls prefix AppConstant.BASE_URL, add the stored
 * bearer token and a JSON Accept header, and on HTTP 401 mark the user logged out and restart at
 * SplashActivity. When is_loading is true, AppConstant's shared progress dialog is shown on start
 * and hidden on both success and failure, so the show and hide must stay paired.
 */
package com.cyverio.bossmatka.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.activity.SplashActivity;

import cz.msebera.android.httpclient.Header;

public class WebApiHelper {

    /**
     * Only set through setDialog; the static calls show and hide AppConstant's dialog instead of
     * this one.
     */
    ProgressDialog dialog;

    public static void callPostApi(final Activity activity, String api_name, RequestParams rq_params, final boolean is_loading, final CallBack callBack) {
        // Only spaces are encoded; any other reserved character in api_name is sent unchanged.
        final String url = api_name.replace(" ", "%20");
        // Sending data to web service
        AsyncHttpClient client = new AsyncHttpClient();
        // The token is read fresh for each call, so a token saved after login applies to the next
        // request.
        client.addHeader("Authorization", "Bearer " + SecurePreferences.getStringPreference(activity, "token"));
        client.addHeader("Accept", "application/json");
        // 60000 milliseconds, so the client gives up after 60 seconds.
        client.setTimeout(60000);


        client.post(AppConstant.BASE_URL + url, rq_params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (is_loading) {
                    AppConstant.showProgressDialog(activity);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                // new String(bytes) decodes the body with the platform default charset.
                String res = new String(bytes);
                callBack.onResponse(res);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                // A failure whose message is "Unauthorized", in any letter case, shows no toast;
                // the 401 check below still logs the user out.
                if (!"Unauthorized".equalsIgnoreCase(throwable.getLocalizedMessage())) {
                    Toast.makeText(activity, throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString(), Toast.LENGTH_SHORT).show();
                }

                // The login flag is cleared and the current screen finished before SplashActivity
                // starts, so the splash screen sees IS_LOGIN as false.
                if (statusCode == 401) {
                    SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                    activity.finish();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                }
            }
        });

    }

    public static void callGetApi(final Activity activity, String api_name, final boolean is_loading, final CallBack callBack) {

        final String url = api_name.replace(" ", "%20");
        // Sending data to web service
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", "Bearer " + SecurePreferences.getStringPreference(activity, "token"));
        client.addHeader("Accept", "application/json");
        client.setTimeout(60000);

        client.get(AppConstant.BASE_URL + url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (is_loading) {
                    AppConstant.showProgressDialog(activity);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                String res = new String(bytes);

                callBack.onResponse(res);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                // The error message, which may be null, goes through the same onResponse used for
                // a success body, so callers must tell the two apart by content.
                callBack.onResponse(throwable.getLocalizedMessage());

                if (!"Unauthorized".equalsIgnoreCase(throwable.getLocalizedMessage())) {
                    Toast.makeText(activity, throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString(), Toast.LENGTH_SHORT).show();
                }

                if (statusCode == 401) {
                    SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                    activity.finish();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                }

            }
        });

    }

    public void setDialog(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls the given URL as it is, with no base URL, token or Accept header, and never logs the
     * user out on a 401.
     */
    public static void callGetMapApi(final Activity activity, String api_name, final boolean is_loading, final CallBack callBack) {

        final String url = api_name.replace(" ", "%20");
        // Sending data to web service
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (is_loading) {
                    AppConstant.showProgressDialog(activity);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                String res = new String(bytes);
                callBack.onResponse(res);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (is_loading) {
                    AppConstant.hideProgressDialog();
                }
                callBack.onResponse(throwable.getLocalizedMessage());
                // Every failure here shows a toast, including an "Unauthorized" one.
                Toast.makeText(activity, throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
