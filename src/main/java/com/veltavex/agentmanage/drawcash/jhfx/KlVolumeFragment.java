/*
 * Shows three ratio slots, each with a percentage, a trade amount and a previous trade amount. The
 * slots are fed by the same sticky List of RewardsAmtData event type that KlRewardAmountFragment
 * subscribes to. On first view creation the fragment inflates and binds its layout and registers
 * with the default EventBus, which then delivers the latest posted list to receivedMessage on the
 * main thread. Entries 3 to 5 of that list supply the slots, so a list that reaches this handler
 * must carry at least six entries.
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

public class KlVolumeFragment extends BaseFragment {

    private View rootView;

    TextView tvRatioOne;
    TextView tvTradeAmtOne;
    TextView tvLastTradeAmtOne;

    TextView tvRatioTwo;
    TextView tvTradeAmtTwo;
    TextView tvLastTradeAmtTwo;

    TextView tvRatioThree;
    TextView tvTradeAmtThree;
    TextView tvLastTradeAmtThree;

    private List<RewardsAmtData> rewardsList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Skipped when rootView already exists, so the fragment registers with EventBus only once
        // per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_klvolume, container,
                    false);
            ButterKnife.bind(this, rootView);
            registerEventBus();
        }
        return rootView;
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(List<RewardsAmtData> rewardsList) {
        this.rewardsList = rewardsList;
        // A null or empty list leaves the text views unchanged, although the list has already been
        // stored in the field.
        if (this.rewardsList == null || rewardsList.size() == 0) {
            return;
        }

        RewardsAmtData rewardsAmtDataOne = this.rewardsList.get(3);
        RewardsAmtData rewardsAmtDataTwo = this.rewardsList.get(4);
        RewardsAmtData rewardsAmtDataThree = this.rewardsList.get(5);

        // The test here uses the ratio, not the reward amount, even though the variable keeps the
        // rewardsAmt name. For example, a ratio of 2.5 shows as "2.5%" along with both trade
        // amounts. A ratio of 0 or below shows placeholder text and dashes instead.
        BigDecimal rewardsAmt = new BigDecimal(rewardsAmtDataOne.getRatio());
        BigDecimal zero = new BigDecimal(0);
        if (rewardsAmt.compareTo(zero) > 0) {
            tvRatioOne.setText(rewardsAmtDataOne.getRatio() + "%");
            tvTradeAmtOne.setText(rewardsAmtDataOne.getTradeAmt());
            tvLastTradeAmtOne.setText(rewardsAmtDataOne.getLastTradeAmt());
        } else {
            tvRatioOne.setText("虚位以待");
            tvTradeAmtOne.setText("--");
            tvLastTradeAmtOne.setText("--");
        }
        rewardsAmt = new BigDecimal(rewardsAmtDataTwo.getRatio());
        if (rewardsAmt.compareTo(zero) > 0) {
            tvRatioTwo.setText(rewardsAmtDataTwo.getRatio() + "%");
            tvTradeAmtTwo.setText(rewardsAmtDataTwo.getTradeAmt());
            tvLastTradeAmtTwo.setText(rewardsAmtDataTwo.getLastTradeAmt());
        } else {
            tvRatioTwo.setText("虚位以待");
            tvTradeAmtTwo.setText("--");
            tvLastTradeAmtTwo.setText("--");
        }
        rewardsAmt = new BigDecimal(rewardsAmtDataThree.getRatio());
        if (rewardsAmt.compareTo(zero) > 0) {
            tvRatioThree.setText(rewardsAmtDataThree.getRatio() + "%");
            tvTradeAmtThree.setText(rewardsAmtDataThree.getTradeAmt());
            tvLastTradeAmtThree.setText(rewardsAmtDataThree.getLastTradeAmt());
        } else {
            tvRatioThree.setText("虚位以待");
            tvTradeAmtThree.setText("--");
            tvLastTradeAmtThree.setText("--");
        }
    }

}
