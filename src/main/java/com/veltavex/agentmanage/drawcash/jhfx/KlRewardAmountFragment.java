/*
 * Shows reward figures for three ranked slots, each with a reward amount, a trade amount and a
 * previous trade amount. The layout is inflated and bound once, and the fragment registers with
 * the default EventBus at that same moment. A sticky List of RewardsAmtData then arrives through
 * receivedMessage, even if it was posted before registration. Entries 0 to 2 of that list fill the
 * three slots, and a slot whose reward amount is not above zero shows fixed placeholder text
 * instead of numbers.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.RewardsAmtData;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KlRewardAmountFragment extends BaseFragment {

    private View rootView;

    TextView tvRewardsAmtOne;
    TextView tvTradeAmtOne;
    TextView tvLastTradeAmtOne;

    TextView tvRewardsAmtTwo;
    TextView tvTradeAmtTwo;
    TextView tvLastTradeAmtTwo;

    TextView tvRewardsAmtThree;
    TextView tvTradeAmtThree;
    TextView tvLastTradeAmtThree;

    private List<RewardsAmtData> rewardsList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is cached, so when the view is requested again the same view is returned and
        // binding and EventBus registration are not repeated. Registering the same subscriber
        // twice would make EventBus throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_klreward_amount,
                    container, false);
            ButterKnife.bind(this, rootView);
            registerEventBus();
        }
        return rootView;
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * sticky delivers the last posted list as soon as register runs. MAIN runs the handler on the
     * UI thread, where the TextViews may be written. A null or empty list is still stored in the
     * field, but the text views keep whatever they showed before.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(List<RewardsAmtData> rewardsList) {
        this.rewardsList = rewardsList;
        if (this.rewardsList == null || this.rewardsList.size() == 0) {
            return;
        }
        RewardsAmtData rewardsAmtDataOne = this.rewardsList.get(0);
        RewardsAmtData rewardsAmtDataTwo = this.rewardsList.get(1);
        RewardsAmtData rewardsAmtDataThree = this.rewardsList.get(2);
        // Parsing into BigDecimal makes the test numeric. A value such as 0.00 compares equal to
        // zero, because compareTo ignores scale, so it falls to the placeholder branch. A value
        // such as 12.50 shows all three values as received.
        BigDecimal rewardsAmt = new BigDecimal(rewardsAmtDataOne.getRewardsAmt());
        BigDecimal zero = new BigDecimal(0);
        if (rewardsAmt.compareTo(zero) > 0) {
            tvRewardsAmtOne.setText(rewardsAmtDataOne.getRewardsAmt());
            tvTradeAmtOne.setText(rewardsAmtDataOne.getTradeAmt());
            tvLastTradeAmtOne.setText(rewardsAmtDataOne.getLastTradeAmt());
        } else {
            tvRewardsAmtOne.setText("虚位以待");
            tvTradeAmtOne.setText("--");
            tvLastTradeAmtOne.setText("--");
        }

        rewardsAmt =  new BigDecimal(rewardsAmtDataTwo.getRewardsAmt());
        if (rewardsAmt.compareTo(zero)>0) {
            tvRewardsAmtTwo.setText(rewardsAmtDataTwo.getRewardsAmt());
            tvTradeAmtTwo.setText(rewardsAmtDataTwo.getTradeAmt());
            tvLastTradeAmtTwo.setText(rewardsAmtDataTwo.getLastTradeAmt());
        } else {
            tvRewardsAmtTwo.setText("虚位以待");
            tvTradeAmtTwo.setText("--");
            tvLastTradeAmtTwo.setText("--");
        }

        rewardsAmt =  new BigDecimal(rewardsAmtDataThree.getRewardsAmt());
        if (rewardsAmt.compareTo(zero)>0) {
            tvRewardsAmtThree.setText(rewardsAmtDataThree.getRewardsAmt());
            tvTradeAmtThree.setText(rewardsAmtDataThree.getTradeAmt());
            tvLastTradeAmtThree.setText(rewardsAmtDataThree.getLastTradeAmt());
        } else {
            tvRewardsAmtThree.setText("虚位以待");
            tvTradeAmtThree.setText("--");
            tvLastTradeAmtThree.setText("--");
        }

    }

}
