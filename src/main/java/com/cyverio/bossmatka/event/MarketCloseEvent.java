package com.cyverio.bossmatka.event;

import com.cyverio.bossmatka.model.MarketModel;

public class MarketCloseEvent {
    public MarketModel marketModel;
    public boolean isMarketOpen;

    public MarketCloseEvent(MarketModel marketModel, boolean isMarketOpen) {
        this.marketModel = marketModel;
        this.isMarketOpen = isMarketOpen;
    }
}
