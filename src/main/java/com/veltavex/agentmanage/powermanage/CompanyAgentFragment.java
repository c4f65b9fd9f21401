/*
 * Shows a paged list of agents, ten per page, with pull-to-refresh, load-more and a keyword
 * filter; tapping an item opens ChoosePowerActivity with that agent. requestList sends the page
 * number as the request's what, so listCallback knows which page answered. Page 1 replaces the
 * list and switches between the list and the empty view, while later pages append. onResume,
 * refresh and a search result reset pageNo to 1, load-more raises it, and onFailed lowers it again
 * when the newest load-more fails.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.partnerpolicy.PartnerSearchActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业代理列表
 */
public class CompanyAgentFragment extends BaseFragment {

    ListView listviewAgent;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Cached so binding and list setup run only on the first onCreateView; later calls return the
     * same view.
     */
    private View rootView;
    /**
     * The adapter holds this same list, so the callback edits it in place and then calls
     * notifyDataSetChanged; replacing the list object would disconnect the adapter.
     */
    private List<MyAgent> agentList;
    private AgentListAdapter agentAdapter;

    /**
     * pageNo is shared state. Refresh resets it to 1, load-more increments it, and the callback
     * drops responses for pages beyond it.
     */
    private int pageNo = 1;
    /**
     * Null until a search result arrives, and sent in every request as it is.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_powermanage, container, false);
            ButterKnife.bind(this, rootView);

            initList();
            initRefresh();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the current keyword each time this runs.
        pageNo = 1;
        requestList(pageNo, keyword);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化listview
     */
    private void initList() {
        agentList = new ArrayList<>();
        agentAdapter = new AgentListAdapter(agentList, getActivity());
        listviewAgent.setAdapter(agentAdapter);
        listviewAgent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChoosePowerActivity.class);
                // position indexes agentList directly, which works because the adapter is built
                // over the same list.
                intent.putExtra("myagent", (Serializable) agentList.get(position));
                startActivity(intent);
            }
        });

        //设置刷新方法
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestList(pageNo, keyword);
                // The spinner is stopped right after sending, not when the response comes back.
                swipeContainer.setRefreshing(false);
            }
        });

        //加载更多
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {

                // Raised before sending; if this page fails, onFailed lowers it back so the next
                // load-more asks for the same page.
                pageNo++;
                requestList(pageNo, keyword);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        swipeContainer.setChildView(listviewAgent);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == PartnerSearchActivity.mode) {
            // No request is made here: onResume, which runs after this returns, reloads page 1
            // with the new keyword. Other result codes keep the old keyword.
            keyword = data.getStringExtra("keyword");
            pageNo = 1;
        }
    }

    /**
     * 请求代理列表
     */
    private void requestList(int page, String keyword) {
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);

        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("agenttype", "C");
        request.add("auditstatus", "Y");

        // The page number doubles as the request id, which listCallback compares with pageNo.
        request(page, request, listCallback, true, true);
    }

    private HttpCallback<String> listCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            // Drops responses for pages past the current one. Example: load-more sends page 3,
            // then a refresh resets pageNo to 1; when page 3 answers, what 3 > 1 and it is
            // ignored, while page 1's response is used.
            if (what <= pageNo) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    if (rtState == -1) {
                        new PowerManageActivity().autoLogin(getActivity());
                    } else if (rtState == 0) {
                        // listData arrives as a string and is parsed again into an array; if it is
                        // not a JSON array, the JSONException is caught below.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);

                        // Only page 1 clears the list; an empty first page hides the whole refresh
                        // layout and shows linearEmpty instead.
                        if (what == 1) {
                            agentList.clear();

                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MyAgent myAgent = new MyAgent();

                            myAgent.setAgentId(jsonObject1.optInt("agentId"));
                            myAgent.setAgentName(jsonObject1.optString("agentName"));
                            myAgent.setAgentType(jsonObject1.optString("agentType"));
                            myAgent.setCorporation(jsonObject1.optString("corporation"));
                            myAgent.setEmail(jsonObject1.optString("email"));
                            myAgent.setMobile(jsonObject1.optString("mobile"));
                            myAgent.setCreateDate(jsonObject1.optString("createDate"));
                            // noWithDraw, noEntry and noProfit are the flags CommitPowerActivity
                            // compares with "1" to choose between opening and closing.
                            myAgent.setNoWithDraw(jsonObject1.optString("noWithDraw"));
                            myAgent.setNoEntry(jsonObject1.optString("noEntry"));
                            myAgent.setNoProfit(jsonObject1.optString("noProfit"));

                            agentList.add(myAgent);
                        }

                        // Any empty page shows this toast, including an empty page 1, where it
                        // appears together with the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了！");
                        }

                        agentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed newest load-more rolls back. Example: pageNo is 3 and page 3 fails, so
            // pageNo becomes 2 and the next load-more requests 3 again; a failed page 1 leaves
            // pageNo at 1.
            if (what == pageNo && pageNo > 1) {
                pageNo--;
            }
        }
    };
}
