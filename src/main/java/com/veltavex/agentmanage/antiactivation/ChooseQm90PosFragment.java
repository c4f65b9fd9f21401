/*
 * Shows a paged list of merchants fetched from a server by POST, filtered by machine type code
 * "14" and by optional name, merchant number, phone and account-name filters, and lets the user
 * open a merchant's detail screen or start the anti-activation screen for it. onCreateView
 * inflates and binds the layout once and then reuses it. Becoming visible, pull-to-refresh and a
 * returned search result each reset pageIndex to 1 and call loadMerchants, while load-more
 * increments it. responseHandler parses each reply into MyMerchant objects in the shared merchants
 * list, clearing the list first when pageIndex is 1, and MerchantAdapter renders that list.
 */
package com.veltavex.agentmanage.antiactivation;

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
 * 选择需要反激活的商户Fragment
 */
public class ChooseQm90PosFragment extends BaseFragment {
    /**
     * Cached across onCreateView calls, so the view hierarchy, bindings and listeners are created
     * only once per fragment instance.
     */
    private View rootView;

    /**
     * Package-private because the generated ViewBinder assigns these fields directly; they stay
     * null until ButterKnife.bind runs in onCreateView.
     */
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private MerchantAdapter merchantAdapter;
    /**
     * 1-based page number sent with each request. The response handler treats 1 as a refresh that
     * replaces the list and any other value as an append.
     */
    private int pageIndex = 1;

    /**
     * Backs both the adapter and the item-click lookup; it is created in initViews, so it exists
     * only after the first onCreateView.
     */
    private List<MyMerchant> merchants;

    /**
     * Search filters sent with every request. They are empty strings while no search is active and
     * are filled from the search screen's result.
     */
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the same view, so the list
        // contents survive the fragment's view being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            setupRefresh();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the filters are cleared and page 1 is reloaded,
        // so an earlier search does not carry over.
        if (isVisibleToUser) {
            merchantName = "";
            merchantNo = "";
            phoneNum = "";
            settlement = "";
            pageIndex = 1;
            loadMerchants(pageIndex);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews() {
        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                // The clicked position is used directly as the index into merchants, because the
                // adapter maps list rows to that list one to one.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. The spinner is hidden as soon as the request is
                // queued, not when the reply arrives.
                pageIndex = 1;
                loadMerchants(pageIndex);
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks for the next page. If that request fails, onFailed steps pageIndex back.
                // For example, on page 3 a load-more sets 4, and a failure returns it to 3, so the
                // next try asks for 4 again.
                pageIndex++;
                loadMerchants(pageIndex);
                swipeContainer.setLoading(false);
            }
        });
    }


    private void setupRefresh() {
        // The list view is registered as the refresh layout's child, and the four color resources
        // become the refresh spinner's color cycle.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code defined by ChooseAntiActivaMerSearchActivity is handled, and the
        // request code is not checked. The returned filters replace the current ones, and the list
        // reloads from page 1.
        if (resultCode == ChooseAntiActivaMerSearchActivity.resultCode) {
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d("duigonggragment" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
            pageIndex = 1;
            loadMerchants(pageIndex);
        }
    }

    private void loadMerchants(int page) {
        // Each call posts one page request with a fixed 10 rows per page, a fixed machine type
        // "14" and isenabled "1", plus the four filter fields.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");// 每页条数
        request.add("page", page);// 当前页
        request.add("mactype", "14");//机具型号
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        // Sent through BaseFragment's request helper with what = 1, so the reply arrives at
        // responseHandler.
        request(1, request, responseHandler, true, true);

    }

    private HttpCallback<String> responseHandler = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The opt getters return "" or 0 for missing keys instead of throwing.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // When checkState returns false for this state and activity, the reply is dropped
                // without touching the list.
                if (!ActivityLauncher.checkState(rtState, getActivity())) {
                    return;
                }
                // A state of 0 is the success branch; any other state shows rtMsrg as a toast.
                if (rtState == 0) {
                    // listData was read as a string and is parsed again here as an array. A
                    // malformed value throws JSONException, which is caught below and leaves the
                    // list unchanged.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The decision reads the field, which holds the page of the latest load. On
                    // page 1 the list is cleared, and either the empty placeholder or the list
                    // container is shown, depending on whether this page returned any rows.
                    if (pageIndex == 1) {//刷新数据
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // Each row is copied into a new MyMerchant, with missing keys stored as empty
                    // strings. Rows are appended in server order after the rows of earlier pages.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject userObject = jsonArray.getJSONObject(j);
                        MyMerchant mymer = new MyMerchant();
                        mymer.setCustStatusDesc(userObject.optString("custStatusDesc"));
                        mymer.setCustId(userObject.optString("custId"));
                        mymer.setMacType(userObject.optString("macType"));
                        mymer.setMerchantNo(userObject.optString("merchantNo"));
                        mymer.setCustName(userObject.optString("custName"));
                        mymer.setCustStatus(userObject.optString("custStatus"));
                        mymer.setCreateDate(userObject.optString("createDate"));
                        mymer.setTelephone(userObject.optString("telephone"));
                        mymer.setOpenDate(userObject.optString("openDate"));
                        mymer.setAccountNature(userObject.optString("accountNature"));
                        merchants.add(mymer);
                    }
                    merchantAdapter.notifyDataSetChanged();
                    // An empty page shows the no-more toast, including on page 1 next to the
                    // placeholder. pageIndex is not rolled back here, so if page 3 comes back
                    // empty, the next load-more asks for page 4.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getActivity(), "没有更多了");
                    }
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }

            } catch (JSONException e) {
                // Parse errors are only printed, and pageIndex keeps its value.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes a load-more increment so the next attempt asks for the same page. A failed
            // page-1 request leaves pageIndex at 1.
            if (pageIndex > 1) pageIndex--;
        }
    };


    /**
     * Reads the fragment's merchants list directly, so notifyDataSetChanged must follow every
     * change to that list. The item id is simply the position.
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its child views are looked up only when there is no
            // recycled view; the holder is kept in the view's tag for reuse.
            if (convertView == null) {
                // Inflating with a null parent means the row root's layout_ attributes from XML
                // are not applied by the list.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.actionButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 根据机具类型显示图标
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(getActivity()).loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(getActivity()).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }
            viewHolder.merchantNameText.setText(merchants.get(position).getCustName());
            viewHolder.phoneText.setText(merchants.get(position).getTelephone());
            viewHolder.timeText.setText(merchants.get(position).getOpenDate());
            viewHolder.actionButton.setText("反激活");
            // The listener is replaced on every bind so that it captures this row's position. A
            // recycled row view that first showed position 0 then opens merchant 12 when it is
            // reused for position 12.
            viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), CommitAntiActivaActivity.class);
                    // CommitAntiActivaActivity receives type "1" and the chosen merchant under the
                    // key "myMerchantList".
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Holds the child views of one row, looked up once and stored in the row's tag.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView merchantNameText;
            private TextView phoneText;
            private TextView timeText;
            private Button actionButton;
        }
    }

}
