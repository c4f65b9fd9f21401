/*
 * Shows a paged list of agents of type P, reloads it on pull-down, appends pages on pull-up, and
 * opens ChoosePowerActivity for a tapped agent. onCreateView inflates and binds the layout once
 * and keeps the root view. onResume, the refresh listener and the load listener all go through
 * loadAgents, which posts every request with the tag 1. The shared httpCallback parses the reply
 * into the agents list that the adapter reads, using the page field to decide whether to start
 * over. A keyword stored by onActivityResult is used by the next load.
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

public class PersonalAgentFragment extends BaseFragment {

    /**
     * These three fields are assigned by the view binder and set to null again by its unbinder.
     */
    ListView listviewAgent;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Holds the page of the latest request. The value 1 makes the callback replace the list, and
     * higher values append to it. onFailed steps it back by one.
     */
    private int page = 1;
    /**
     * This is the same list instance given to the adapter, so the callback changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<MyAgent> agents;
    private AgentListAdapter agentAdapter;

    /**
     * It stays null until a search result stores a keyword, and loads before that send it unset.
     */
    private String keyword;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached root is returned by later onCreateView calls without inflating, binding or
        // registering listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_powermanage, container, false);
            ButterKnife.bind(this, rootView);
            setupList();
            setupRefresh();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with whatever keyword is current. After a search result, that is the
        // new keyword.
        page = 1;
        loadAgents(page, keyword);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupList() {
        agents = new ArrayList<>();
        agentAdapter = new AgentListAdapter(agents, getActivity());
        listviewAgent.setAdapter(agentAdapter);

        listviewAgent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes agents directly, which matches the rows because the adapter
                // shows the same list.
                Intent intent = new Intent(PersonalAgentFragment.this.getActivity(), ChoosePowerActivity.class);
                intent.putExtra("myagent", (Serializable) agents.get(position));
                startActivity(intent);
            }
        });

        //下拉刷新设置
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the list before adding the reply.
                page = 1;
                loadAgents(page, keyword);
                // The refresh indicator is hidden as soon as the request is queued, not when the
                // reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is incremented before the request. If the request fails, onFailed
                // undoes it: a failing page 3 returns page to 2, so the next pull-up asks for 3
                // again.
                page++;
                loadAgents(page, keyword);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupRefresh() {
        swipeContainer.setChildView(listviewAgent);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, // 第一种颜色
                R.color.google_green, // 第二种颜色
                R.color.light_green, // 第三种颜色
                R.color.themecolor); // 第四种颜色
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. data is read without a null check, so a matching result
        // is expected to carry an intent. The reload itself happens in onResume.
        if (resultCode == PartnerSearchActivity.mode) {
            keyword = data.getStringExtra("keyword");
            page = 1;
        }
    }

    private void loadAgents(int page, String keyword) {
        // Each POST asks for 10 rows of the given page, filtered to agent type P, audit status Y
        // and issecret 1.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList",
                RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("agenttype", "P");
        request.add("auditstatus", "Y");
        request.add("issecret", "1");
        // Every page uses the tag 1, so the callback cannot tell pages apart by tag and reads the
        // page field instead.
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // An rtState of -1 starts autoLogin and 0 means success. Any other value shows
                    // rtMsrg as a toast.
                    if (rtState == -1) {
                        new PowerManageActivity().autoLogin(PersonalAgentFragment.this.getActivity());
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // If listData is missing or is not an array, new JSONArray throws, and the
                        // catch below handles it.
                        JSONArray jsonArray = new JSONArray(listData);
                        // The page field is read when the reply arrives. On page 1, an empty array
                        // shows linearEmpty and hides the list container, and a non-empty array
                        // reverses that.
                        if (page == 1) {
                            agents.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        // Each array element becomes a new MyAgent. optInt and optString give 0 or
                        // an empty string for keys that are absent.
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

                            myAgent.setNoWithDraw(jsonObject1.optString("noWithDraw"));
                            myAgent.setNoEntry(jsonObject1.optString("noEntry"));
                            myAgent.setNoProfit(jsonObject1.optString("noProfit"));
                            agents.add(myAgent);
                        }
                        // An empty page of any number shows the no-more toast. On page 1 this
                        // appears together with the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(PersonalAgentFragment.this.getActivity(), "没有更多了！");
                        }
                        agentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(PersonalAgentFragment.this.getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, and page is not stepped back here, unlike in
                    // onFailed.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request undoes the pull-up increment but never takes page below 1.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };
}
