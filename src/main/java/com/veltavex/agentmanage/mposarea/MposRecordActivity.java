/*
 * Shows a paged list of records with pull-to-refresh, load-more and a floating group header.
 * onCreate binds the views, sets up the list and requests the first page. The pull and load-more
 * callbacks set the refreshing or loadingMore flag, move pageNumber and call loadPage. The shared
 * response listener reads those flags to decide whether to clear the list, which indicator to end
 * and whether to show the header again. The adapter gives each row a group tag and content
 * description, which the scroll listener reads to relabel and push the floating header.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseListAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MposRecord;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

public class MposRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Null until ButterKnife.bind runs in onCreate, so initViews must run after it.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imageTitleRight;
    RecyclerView recviewMposrecord;
    RelativeLayout relaStickyHeader;
    TextView textTime;
    TextView textMoney;
    BGARefreshLayout rlRecyclerviewRefresh;
    //页码
    private int pageNumber = 1;

    /**
     * Set by the refresh and load-more callbacks and cleared when the response arrives; both false
     * means the initial load from onCreate.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * Same list object the adapter reads, so adding to it and calling notifyDataSetChanged is how
     * rows appear.
     */
    private List<MposRecord> records;
    private MposRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mposrecord);
        //初始化控件
        ButterKnife.bind(this);
        //初始化viewa
        initViews();
        //加载数据
        loadPage(pageNumber);
    }


    private void initViews() {
        // With the activity as delegate, pull and load-more gestures call the two
        // onBGARefreshLayout methods below.
        rlRecyclerviewRefresh.setDelegate(this);
        //初始化标题
        textTitleCenter.setText("交易记录");
        //初始化列表
        recviewMposrecord.setLayoutManager(new LinearLayoutManager(this));
        records = new ArrayList<>();
        adapter = new MposRecordAdapter(this, records);
        recviewMposrecord.setAdapter(adapter);
        recviewMposrecord.setLayoutManager(new LinearLayoutManager(this));
        recviewMposrecord.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
        recviewMposrecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据悬浮头下方的条目更新悬浮头的文字和位置
                View stickyInfoView = recyclerView.findChildViewUnder(relaStickyHeader.getMeasuredWidth() / 2, 5);
                // The row under a point 5 px below the list top is the one now at the top; its
                // content description holds its group tag, so the floating header names the group
                // being scrolled through.
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    textTime.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // This probes the row just below the floating header's bottom edge, the one that
                // would meet it.
                View transInfoView = recyclerView.findChildViewUnder(relaStickyHeader.getMeasuredWidth() / 2, relaStickyHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // Negative while that row's top is inside the header: with a 40 px header and
                    // the row top at 25, dealtY is -15 and the header moves up 15 px, so the next
                    // group's own header seems to push it off.
                    int dealtY = transInfoView.getTop() - relaStickyHeader.getMeasuredHeight();

                    // Tag 2 marks the first row of a later group; once its top reaches 0 the
                    // floating header snaps back to 0. Tag 3 rows have no header of their own, so
                    // no push applies; tag 1 leaves the offset unchanged.
                    if (transViewStatus == 2) {
                        if(transInfoView.getTop() > 0){
                            relaStickyHeader.setTranslationY(dealtY);
                        }else{
                            relaStickyHeader.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        relaStickyHeader.setTranslationY(0);
                    }
                }
            }
        });

        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorPrimary);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        rlRecyclerviewRefresh.setRefreshViewHolder(stickinessRefreshViewHolder);
    }

    private void loadPage(int page) {
        // The blocking dialog shows only for the initial load; during a pull or load-more the
        // refresh layout's own indicator is already visible.
        boolean showLoadingDialog = true;
        if (refreshing) {
            showLoadingDialog = false;
        } else if (loadingMore) {
            showLoadingDialog = false;
        }
        StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/market/machineactivity/getMachineActivityListByPage", RequestMethod.POST);
        request.add("", "");
        // The code 1 lets onSucceed recognise this request's response.
        request(1, request, responseListener, true, showLoadingDialog);
    }

    HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    //填充测试数据
                    if (refreshing) {
                        // On a refresh the old rows are dropped first so page 1 replaces the list;
                        // on load-more rows are appended.
                        records.clear();
                    }
                    for (int i = 0; i < 10; i++) {
                        MposRecord mposRecord = new MposRecord();
                        mposRecord.setCustId("ooo"+i);
                        if(i<4){
                            mposRecord.setBaseIndexTag("吸附1");
                        }else{
                            mposRecord.setBaseIndexTag("吸附5");
                        }
                        records.add(mposRecord);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
                // Refresh is checked first; ending the matching indicator lets the layout accept
                // the next gesture, and the floating header hidden at refresh start is shown
                // again.
                if (refreshing) {
                    refreshing = false;
                    rlRecyclerviewRefresh.endRefreshing();
                    relaStickyHeader.setVisibility(View.VISIBLE);
                } else if (loadingMore) {
                    loadingMore = false;
                    rlRecyclerviewRefresh.endLoadingMore();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failure ends the same indicators as success but leaves the list unchanged.
            if (refreshing) {
                refreshing = false;
                rlRecyclerviewRefresh.endRefreshing();
                relaStickyHeader.setVisibility(View.VISIBLE);
            } else if (loadingMore) {
                loadingMore = false;
                pageNumber--;
                rlRecyclerviewRefresh.endLoadingMore();
            }
        }
    };


    /**
     * Receives clicks from both title images bound by the view binder; only the back button has an
     * action, which closes the activity.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page resets to 1 and the floating header stays hidden until the response callback,
        // on success or failure, makes it visible again.
        pageNumber = 1;
        relaStickyHeader.setVisibility(View.INVISIBLE);
        refreshing = true;
        loadPage(pageNumber);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each call advances one page. The page number is decremented again if the request
        // fails.
        pageNumber++;
        Logger.d("111111111111",pageNumber);
        loadingMore = true;
        loadPage(pageNumber);
        // Returning true tells the layout that loading has begun, so it keeps its footer until
        // endLoadingMore is called.
        return true;
    }

    /**
     * Adapter over the activity's records list; each row holds its own header, shown only where a
     * group starts.
     */
    private class MposRecordAdapter extends BaseListAdapter {
        private List<MposRecord> items;

        public MposRecordAdapter(Context context, List datas) {
            super(context, datas);
            // items keeps the list typed as MposRecord so the previous row's tag can be read for
            // the group comparison.
            this.items = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickyHeaderViewHolder(inflater.inflate(R.layout.recycleritem_mposrecord, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StickyHeaderViewHolder) {
                StickyHeaderViewHolder recyclerViewHolder = (StickyHeaderViewHolder) holder;
                MposRecord mposRecord = (MposRecord) datas.get(position);
                //标签：1 第一项，2 分组的第一项，3 无悬浮头
                if (position == 0) {
                    recyclerViewHolder.stickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.timeText.setText(mposRecord.getBaseIndexTag());
                    recyclerViewHolder.itemView.setTag(1);
                } else if (!TextUtils.equals(mposRecord.getBaseIndexTag(), items.get(position - 1).getBaseIndexTag())) {
                    recyclerViewHolder.stickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.timeText.setText(mposRecord.getBaseIndexTag());
                    recyclerViewHolder.itemView.setTag(2);
                } else {
                    recyclerViewHolder.stickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(3);
                }
                // Every row carries its group tag here, and the scroll listener reads it to label
                // the floating header.
                recyclerViewHolder.itemView.setContentDescription(mposRecord.getBaseIndexTag());
            }
        }

        /**
         * Finds the in-row header and its time label by the same ids as the floating header, but
         * only within this row's view.
         */
        public class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout stickyHeader;
            public TextView timeText;

            public StickyHeaderViewHolder(View itemView) {
                super(itemView);
                stickyHeader = (RelativeLayout) itemView.findViewById(R.id.rela_sticky_header);
                timeText = (TextView) itemView.findViewById(R.id.text_time);
            }
        }
    }
}
