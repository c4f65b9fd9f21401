/*
 * Shows the partners passed in the awardlist extra in a swipeable list, where a child click
 * removes an entry unless it is the last one. Leaving through the back button or the back key
 * posts the remaining list on the default EventBus.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.AwardPolicySwipeAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardPolicy;
import com.veltavex.tools.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedAccountActivity extends BaseActivity implements BGAOnItemChildClickListener {

    ImageButton imageTitleBack;
    RecyclerView rvRecyclerviewData;

    private AwardPolicySwipeAdapter adapter;
    private List<AwardPolicy> awardList;

    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectedaccount);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        textTitleCenter.setText("已选合作伙伴");
        // getExtras() fails with a NullPointerException when the intent has no extras. The list is
        // null when the awardlist key is absent.
        awardList = getIntent().getExtras().getParcelableArrayList("awardlist");
        adapter = new AwardPolicySwipeAdapter(this, rvRecyclerviewData);
        adapter.setData(awardList);
        adapter.setOnItemChildClickListener(this);
        rvRecyclerviewData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Open swipe rows are closed as soon as a drag starts, so no row stays open while
                // the list scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipes();
                }
            }
        });
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.setAdapter(adapter);
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.image_title_back:
                saveAndFinish();
                break;
            default:
                break;
        }
    }

    /*删除*/
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        // With one entry left, the removal is refused with a toast. For example, from 3 entries
        // two deletes leave 1, and a third delete is refused.
        if(awardList.size() == 1){
            ToastUtils.show(this,"请至少保留一个合作伙伴");
        }else {
            AwardPolicy accountBean = awardList.get(position);
            awardList.remove(accountBean);
            adapter.notifyDataSetChanged();
            adapter.closeOpenedSwipes();
        }
    }

    /**
     * 返回数据
     */
    private void saveAndFinish() {
        // When the list is null or empty, nothing is posted and the screen stays open.
        if(awardList != null && awardList.size()>0){
            EventBus.getDefault().post(awardList);
            finish();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveAndFinish();

    }
}
