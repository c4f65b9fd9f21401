package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * This class has the same three fields as RatioData plus rewardsAmt, but it is a separate type
 * with no shared parent shown. ratio and rewardsAmt are stored as received, not derived from the
 * trade amounts.
 */
public class RewardsAmtData implements Serializable {
    /**
     * 本期交易额
     */
    private String tradeAmt;
    /**
     * 上月交易额
     */
    private String lastTradeAmt;
    /**
     * 涨幅
     */
    private String ratio;
    /**
     * 交易奖励额
     */
    private String rewardsAmt;

    // =============================getter and setter==========================================

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getLastTradeAmt() {
        return lastTradeAmt;
    }

    public void setLastTradeAmt(String lastTradeAmt) {
        this.lastTradeAmt = lastTradeAmt;
    }

    public String getRewardsAmt() {
        return rewardsAmt;
    }

    public void setRewardsAmt(String rewardsAmt) {
        this.rewardsAmt = rewardsAmt;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
