/*
 * Acts as one response envelope that Gson fills from many different server replies: each reply
 * sets only the keys it carries, and every other field keeps its default, so lists and strings
 * stay null, numbers 0 and the boolean false. The class holds no logic; each field has a plain
 * getter and setter. The JSON key in @SerializedName, not the field name, is what must match the
 * server.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusModel {



    /**
     * A reply without a "status" key reads as false, the same as an explicit failure.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Nested user details, null unless the reply carries "user_detail".
     */
    @SerializedName("user_detail")
    @Expose
    private UserDetailModel userDetail;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Markets arrive as MarketModel entries, each of which may carry its own results list.
     */
    @SerializedName("market_data")
    @Expose
    private List<MarketModel> marketList;

    /**
     * Unlike most fields this one and dateList have package access, so classes in this package can
     * reach them without the getters.
     */
    @SerializedName("game_data")
    @Expose
    List<GameCategoryModel> gameCategoryList;

    @SerializedName("market_date_week")
    @Expose
    List<SelectDateModel> dateList;

    @SerializedName("liablity")
    @Expose
    private String liablity;

    /**
     * Held as a long, so point balances are whole numbers; a missing key gives 0, which cannot be
     * told apart from a real zero balance.
     */
    @SerializedName("user_point")
    @Expose
    private long user_point;

    @SerializedName("faq_data")
    @Expose
    private List<FaqModel> faqList = null;

    /**
     * As a number, any leading zeros in the OTP are not kept.
     */
    @SerializedName("last_otp")
    @Expose
    private long last_otp;

    @SerializedName("user_new_pin")
    @Expose
    private String userNewPin;

    @SerializedName("package_list")
    @Expose
    private List<PackageModel> packageList = null;

    /**
     * The four digit lists are independent string lists under separate keys; each is null, not
     * empty, when its key is absent.
     */
    @SerializedName("digit_game_1")
    @Expose
    private List<String> digitGame1=null;

    @SerializedName("digit_game_2")
    @Expose
    private List<String> digitGame2=null;

    @SerializedName("digit_game_3")
    @Expose
    private List<String> digitGame3=null;

    @SerializedName("digit_game_4")
    @Expose
    private List<String> digitGame4=null;

    @SerializedName("chipsetting")
    @Expose
    private List<ChipsettingModel> chipsettinglist=null;

    /**
     * Bet history, bid history, purchases, withdrawals and transactions each come under their own
     * key and stay null when a reply omits it.
     */
    @SerializedName("bet_history")
    @Expose
    private List<BetHistoryModel> betHistoryList = null;

    @SerializedName("user_profit")
    @Expose
    private List<ProfitLossModel> userProfitList = null;

    /**
     * Distinct from notificationsList: "notification" and "notifications" are separate keys
     * feeding different element types, so the singular and plural getters must not be mixed up.
     */
    @SerializedName("notification")
    @Expose
    private List<NotificationModel> notification = null;

    @SerializedName("user_loss")
    @Expose
    private List<ProfitLossModel> userLossList = null;

    /**
     * Profit and loss sums arrive as strings and are handed over unparsed, so callers convert them
     * and must handle null when the key is missing.
     */
    @SerializedName("user_profit_sum")
    @Expose
    private String userProfitSum=null;

    /**
     * The field name differs from its key "user_loss_sum"; only the key matters for parsing.
     */
    @SerializedName("user_loss_sum")
    @Expose
    private String userLostSum=null;

    @SerializedName("notifications")
    @Expose
    private List<NotificationsModel> notificationsList=null;

    @SerializedName("transaction_list")
    @Expose
    private List<TransactionModel> transactionList =null;


    @SerializedName("purchase_list")
    @Expose
    private List<PurchaseModel> purchaseList=null;

    @SerializedName("withdraw_list")
    @Expose
    private List<WithdrawHistoryModel> withdrawList=null;

    @SerializedName("bid_history")
    @Expose
    private List<BidHistoryModel> bidhistory =null;

    @SerializedName("app_version")
    @Expose
    private String app_version;

    /**
     * A count kept separately from the notification lists, so nothing here ties it to either
     * list's size.
     */
    @SerializedName("total_notification")
    @Expose
    private long total_notification;

    /**
     * A single raw date string, separate from the per-market dates in dateList.
     */
    @SerializedName("date")
    @Expose
    private String date;


    /**
     * Returns false both on a failure reply and when deserialization found no "status" key.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserDetailModel getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailModel userDetail) {
        this.userDetail = userDetail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<MarketModel> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<MarketModel> marketList) {
        this.marketList = marketList;
    }

    public List<GameCategoryModel> getGameCategoryList() {
        return gameCategoryList;
    }

    public void setGameCategoryList(List<GameCategoryModel> gameCategoryList) {
        this.gameCategoryList = gameCategoryList;
    }

    public List<SelectDateModel> getDateList() {
        return dateList;
    }

    public void setDateList(List<SelectDateModel> dateList) {
        this.dateList = dateList;
    }

    public String getLiablity() {
        return liablity;
    }

    public void setLiablity(String liablity) {
        this.liablity = liablity;
    }

    public long getUser_point() {
        return user_point;
    }

    public void setUser_point(long user_point) {
        this.user_point = user_point;
    }

    public List<String> getDigitGame1() {
        return digitGame1;
    }

    public void setDigitGame1(List<String> digitGame1) {
        this.digitGame1 = digitGame1;
    }

    public List<String> getDigitGame2() {
        return digitGame2;
    }

    public void setDigitGame2(List<String> digitGame2) {
        this.digitGame2 = digitGame2;
    }

    public List<String> getDigitGame3() {
        return digitGame3;
    }

    public void setDigitGame3(List<String> digitGame3) {
        this.digitGame3 = digitGame3;
    }

    public List<String> getDigitGame4() {
        return digitGame4;
    }

    public void setDigitGame4(List<String> digitGame4) {
        this.digitGame4 = digitGame4;
    }

    public List<ChipsettingModel> getChipsettinglist() {
        return chipsettinglist;
    }

    public void setChipsettinglist(List<ChipsettingModel> chipsettinglist) {
        this.chipsettinglist = chipsettinglist;
    }

    public List<BetHistoryModel> getBetHistoryList() {
        return betHistoryList;
    }

    public void setBetHistoryList(List<BetHistoryModel> betHistoryList) {
        this.betHistoryList = betHistoryList;
    }

    public List<ProfitLossModel> getUserProfitList() {
        return userProfitList;
    }

    public void setUserProfitList(List<ProfitLossModel> userProfitList) {
        this.userProfitList = userProfitList;
    }


    public List<ProfitLossModel> getUserLossList() {
        return userLossList;
    }

    public void setUserLossList(List<ProfitLossModel> userLossList) {
        this.userLossList = userLossList;
    }

    /**
     * Returns the raw string; for a reply with "user_profit_sum": "150" this gives "150", which
     * must be parsed before any arithmetic.
     */
    public String getUserProfitSum() {
        return userProfitSum;
    }

    public void setUserProfitSum(String userProfitSum) {
        this.userProfitSum = userProfitSum;
    }

    public String getUserLostSum() {
        return userLostSum;
    }

    public void setUserLostSum(String userLostSum) {
        this.userLostSum = userLostSum;
    }

    public long getLast_otp() {
        return last_otp;
    }

    public void setLast_otp(long last_otp) {
        this.last_otp = last_otp;
    }

    public List<FaqModel> getFaqList() {
        return faqList;
    }

    public void setFaqList(List<FaqModel> faqList) {
        this.faqList = faqList;
    }

    public String getUserNewPin() {
        return userNewPin;
    }

    public void setUserNewPin(String userNewPin) {
        this.userNewPin = userNewPin;
    }

    public List<NotificationsModel> getNotificationsList() {
        return notificationsList;
    }

    public void setNotificationsList(List<NotificationsModel> notificationsList) {
        this.notificationsList = notificationsList;
    }

    public List<PackageModel> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageModel> packageList) {
        this.packageList = packageList;
    }

    public List<TransactionModel> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<TransactionModel> transactionList) {
        this.transactionList = transactionList;
    }

    /**
     * Returns the version string as sent, with no parsing, so comparing versions is left to the
     * caller.
     */
    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public long getTotal_notification() {
        return total_notification;
    }

    public void setTotal_notification(long total_notification) {
        this.total_notification = total_notification;
    }

    public List<PurchaseModel> getPurchaseList() {
        return purchaseList;
    }

    public void setPurchaseList(List<PurchaseModel> purchaseList) {
        this.purchaseList = purchaseList;
    }

    public List<WithdrawHistoryModel> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawHistoryModel> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public List<BidHistoryModel> getBidhistory() {
        return bidhistory;
    }

    public void setBidhistory(List<BidHistoryModel> bidhistory) {
        this.bidhistory = bidhistory;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the "notification" list of NotificationModel; the "notifications" list of
     * NotificationsModel comes from getNotificationsList.
     */
    public List<NotificationModel> getNotification() {
        return notification;
    }

    public void setNotification(List<NotificationModel> notification) {
        this.notification = notification;
    }
}
