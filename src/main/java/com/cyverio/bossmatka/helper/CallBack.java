package com.cyverio.bossmatka.helper;

public interface CallBack {
    void onResponse(String response);
}
