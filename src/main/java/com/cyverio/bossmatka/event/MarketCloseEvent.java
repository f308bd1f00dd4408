/*
 * Carries a market model together with a flag saying whether that market is closed.
 */
package com.cyverio.bossmatka.event;

import com.cyverio.bossmatka.model.MarketModel;

public class MarketCloseEvent {
    public MarketModel marketModel;
    public boolean isMarketClose;

    public MarketCloseEvent(MarketModel marketModel, boolean isMarketClose) {
        this.marketModel = marketModel;
        this.isMarketClose = isMarketClose;
    }
}
