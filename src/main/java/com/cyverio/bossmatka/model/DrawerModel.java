package com.cyverio.bossmatka.model;

public class DrawerModel {
    private String title;
    private int image;
    private boolean select;
    private long notificationCounter;
    private boolean showNotificationCounterView;

    public DrawerModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getNotificationCounter() {
        return notificationCounter;
    }

    public void setNotificationCounter(long notificationCounter) {
        this.notificationCounter = notificationCounter;
    }

    public boolean isShowNotificationCounterView() {
        return showNotificationCounterView;
    }

    public void setShowNotificationCounterView(boolean showNotificationCounterView) {
        this.showNotificationCounterView = showNotificationCounterView;
    }
}
