/*
 * Shows a paged list of merchants fetched by POST, where pull-to-refresh restarts at page 1 and
 * load-more moves to the next page. Every fetch goes through loadMerchants, and the shared
 * httpCallback parses the JSON reply into MyMerchant objects. On page 1 it first clears the list
 * and switches between the empty view and the list. pageNumber is the state all paths share:
 * becoming visible, refresh, a search result and load-more each set it before calling
 * loadMerchants, and the callback reads it to decide between replacing and appending. Search
 * filters arrive through onActivityResult and are sent with every later request.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对公商户
 */

public class DuiGongFragment extends BaseFragment {
    /**
     * Search filters filled by onActivityResult; they start null and go out with each request
     * until a new search replaces them.
     */
    private String machinesType;
    private String merchantName;
    private String merchantNo;
    private String phoneNumber;
    private String settlement;
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and wired only once per
     * fragment instance.
     */
    private View rootView;
    /**
     * Package-private because the generated ViewBinder assigns these three fields directly.
     */
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * The callback reads this when the reply arrives, so it must still hold the page that was
     * requested; onFailed steps it back after a failed load-more.
     */
    private int pageNumber = 1;  //第一次加载数据的页面为1
    /**
     * Created in initListeners; the adapter and both click handlers index into it by list
     * position.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;
    /**
     * One callback serves every request, and it does not use the what argument to tell them apart.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            try {
                JSONObject object = new JSONObject(json);
                // optInt yields 0 when rtState is missing, which is the success value tested
                // below.
                String rtmsg = object.optString("rtMsrg");
                int rtstate = object.optInt("rtState");
                String listData = object.optString("listData");

                // When checkState returns false, processing stops before the list or views are
                // touched.
                if (!ActivityLauncher.checkState(rtstate, DuiGongFragment.this.getActivity()))
                    return;

                if (rtstate == 0) {
                    // A listData value that is not a JSON array throws JSONException, which the
                    // catch below turns into a data-error toast.
                    JSONArray jsonArray = new JSONArray(listData);

                    //清除历史数据
                    if (pageNumber == 1) {
                        merchants.clear();
                        // An empty first page hides the refreshable list and shows the empty view,
                        // and any rows bring the list back, for example after a new search finds
                        // matches.
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else  {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // Each element becomes one MyMerchant; optString stores missing fields as
                    // empty strings instead of failing the whole page.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempJSONObject = jsonArray.getJSONObject(i);

                        MyMerchant en = new MyMerchant();
                        en.setCustStatusDesc(tempJSONObject.optString("custStatusDesc"));
                        en.setCustId(tempJSONObject.optString("custId"));
                        en.setMacType(tempJSONObject.optString("macType"));
                        en.setMerchantNo(tempJSONObject.optString("merchantNo"));
                        en.setCustName(tempJSONObject.optString("custName"));
                        en.setCustStatus(tempJSONObject.optString("custStatus"));
                        en.setCreateDate(tempJSONObject.optString("createDate"));
                        en.setTelephone(tempJSONObject.optString("telephone"));
                        en.setOpenDate(tempJSONObject.optString("openDate"));
                        en.setAccountNature(tempJSONObject.optString("accountNature"));
                        merchants.add(en);
                    }
                    // The adapter reads merchants directly, so this redraw picks up both the clear
                    // and the appended rows.
                    adapter.notifyDataSetChanged();
                    // This toast also fires for an empty page 1, alongside the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(DuiGongFragment.this.getActivity(), "没有更多了");
                    }
                } else {
                    ToastUtils.show(DuiGongFragment.this.getActivity(), rtmsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(DuiGongFragment.this.getActivity(), "数据异常");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next scroll asks for the same page again; a
            // failed page 3 leaves pageNumber at 2, and page 1 is never lowered.
            if (pageNumber > 1) {
                pageNumber -= 1;
            }
            ToastUtils.show(DuiGongFragment.this.getActivity(), "网络请求失败");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding and listener setup run only on first creation; later calls return the same view
        // tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);

            // initListeners creates merchants and the adapter that the callback writes into.
            initListeners();

            initRefreshLayout();
        }
        return rootView;
    }

    /**
     * Each time the tab becomes visible this goes back to page 1, so the response replaces the
     * list rather than being appended to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initListeners() {
        // The list is created together with the adapter that reads it.
        merchants = new ArrayList<>();

        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);

        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                // The tapped merchant goes to the detail screen as a Serializable extra keyed
                // mymerchant, and position maps straight to the list index.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull restarts at page 1 so the reply replaces the list.
                pageNumber = 1;
                loadMerchants(pageNumber);

                // The spinner is cleared right after the request is sent, without waiting for the
                // reply.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advanced before the request so the callback sees a page above 1 and appends;
                // from page 2 this asks for page 3, and onFailed would put it back to 2.
                pageNumber += 1;

                loadMerchants(pageNumber);

                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        // Links the refresh layout to the list it wraps.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry the search screen's result code change the filters; other
        // results are ignored.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // The phone filter is read under the key phonrNum, which must match the key the search
            // screen writes.
            phoneNumber = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d("duigonggragment" + machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNumber + "--------" + settlement);

            // A new search restarts at page 1 so the filtered reply replaces the old list.
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }

    /**
     * 加载更多的商户
     */
    private void loadMerchants(int pager) {
        final String url = "https://agent-api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        // Ten rows per page, and pager picks the page; the fixed values below go out unchanged
        // with every request, next to the current search filters.
        request.add("rows", "10");
        request.add("page", pager);
        request.add("accountnature", "1");
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNumber);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        request.add("issecret", "1");
        // Sent through the base fragment's request helper, with what set to 1 and the shared
        // callback.
        request(1, request, httpCallback, true, true);
    }

    /**
     * Reads merchants directly, so any change to the list shows after the next
     * notifyDataSetChanged.
     */
    private class MerchantAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since no numeric key from the merchant is used.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A row is inflated only when no recycled view is offered, and its child views are
            // cached in a ViewHolder tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //商户头像
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                // Any macType not matched above, including an empty one, gets the bundled launcher
                // icon.
                new ImageLoader2(getActivity()).loadResourceImage((R.mipmap.ic_launcher), viewHolder.icon);
            }
            viewHolder.nameView.setText(merchants.get(position).getCustName());
            viewHolder.phoneView.setText(merchants.get(position).getTelephone());
            viewHolder.timeView.setText(merchants.get(position).getOpenDate());
            // A new listener is set on every bind so a recycled row's button acts on its current
            // position, not the one it was created for.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CommitBankCardChangeActivity.class);
                    // type is fixed to 1 for every row in this list, and the merchant is passed as
                    // a Serializable extra under myMerchantList.
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views so that scrolling skips repeated findViewById lookups.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView nameView;
            private TextView phoneView;
            private TextView timeView;
            private Button changeButton;
        }
    }
}
