/*
 * Shows a paged list of merchants fetched by POST, lets the user filter it, and opens a detail or
 * anti-activation screen for a row. Becoming visible, pull-to-refresh and a filter result each
 * reset pageNo to 1, while load-more increments it. Every request passes its page as the what
 * value. httpListener shares pageNo and merchantList with those triggers: it ignores replies for
 * other pages, replaces the list on page 1 and appends otherwise. It steps pageNo back when a
 * later page fails or returns empty. MerchantAdapter reads merchantList directly.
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

import app.common.util.ActivityLauncher;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCollectMoneyBoxFragment extends BaseFragment {

    /**
     * The current page, counted from 1. Each request carries its page as the what value, and the
     * success handler drops responses for any other page before checking this field to decide
     * between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Inflated once and kept. When the fragment's view is created again, the same hierarchy is
     * returned and binding and listener setup are skipped.
     */
    private View rootView;
    /**
     * Backs the adapter and both click handlers. ListView positions index straight into this list.
     */
    private List<MyMerchant> merchantList;

    /**
     * Not private, because the view binder assigns this field and the next two directly.
     */
    ListView listviewMerchant;

    private MerchantAdapter merchantAdapter;

    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;

    /**
     * Filter values sent with every request. A visibility reset makes them empty strings, and a
     * search result replaces them with whatever the search screen returned.
     */
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Runs only on the first call. Later calls return the cached rootView with its
            // bindings and listeners still in place.
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);

            setupListView();
            setupSwipeRefresh();
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Each time the page becomes visible, the filters are cleared and page 1 is reloaded, so
        // returning to this page drops any earlier search.
        if (isVisibleToUser){
            merchantName = "";
            merchantNo = "";
            phoneNum = "";
            settlement = "";
            pageNo = 1;
            requestMerchantList(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupListView() {

        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);

        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                // The adapter reports one row per list element, so position indexes merchantList
                // directly. The merchant is cast to Serializable so it can be passed as an extra.
                intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the success handler then clears the list before
                // adding rows.
                pageNo = 1;
                requestMerchantList(pageNo);
                // The spinner is hidden as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // pageNo is advanced before the request so the reply's what value matches it.
                // Example: on page 2, load-more asks for page 3. An empty reply restores pageNo to
                // 2, so the next load asks for page 3 again.
                pageNo++;
                requestMerchantList(pageNo);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupSwipeRefresh() {

        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the search activity's result code is handled. Any other return leaves the filters
        // and the list as they are.
        if (resultCode == ChooseAntiActivaMerSearchActivity.resultCode){

            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");

            com.orhanobut.logger.Logger.d("duigonggragment"+merchantName+"----"+merchantNo+"----"+phoneNum+"--------"+settlement);

            // New filters give a new result set, so paging restarts from 1.
            pageNo = 1;
            requestMerchantList(pageNo);
        }
    }

    private void requestMerchantList(int page){

        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.merchanthub.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Asks for ten rows per page with a fixed machine type and enabled flag. The four filter
        // fields are sent as they stand, empty when unset.
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype", "10");
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");

        // The page number doubles as the what id, so onSucceed and onFailed can tell which page a
        // reply belongs to.
        request(page, request, httpListener, true, true);
    }

    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            // Drops replies for pages other than the current one. Example: load-more for page 2 is
            // in flight when pull-to-refresh sets pageNo to 1. The late page-2 reply arrives with
            // what 2 and is ignored.
            if (what != pageNo) {
                return;
            }
            String result = response.get();
            com.orhanobut.logger.Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                // checkState judges rtState together with the activity. When it returns false, the
                // reply is abandoned with no list change and no page rollback.
                if (!ActivityLauncher.checkState(rtState, ChooseCollectMoneyBoxFragment.this.getActivity())) {
                    return;
                }

                if (rtState == 0) {

                    JSONArray jsonArray = new JSONArray(listData);

                    // Page 1 replaces the list and switches between the empty view and the list
                    // container. Later pages only append.
                    if (pageNo == 1){
                        merchantList.clear();

                        if (jsonArray.length() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        }else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustStatusDesc(jsonObj.optString("custStatusDesc"));
                        myMerchant.setCustId(jsonObj.optString("custId"));
                        myMerchant.setMacType(jsonObj.optString("macType"));
                        myMerchant.setMerchantNo(jsonObj.optString("merchantNo"));
                        myMerchant.setCustName(jsonObj.optString("custName"));
                        myMerchant.setCustStatus(jsonObj.optString("custStatus"));
                        myMerchant.setCreateDate(jsonObj.optString("createDate"));
                        myMerchant.setTelephone(jsonObj.optString("telephone"));
                        myMerchant.setOpenDate(jsonObj.optString("openDate"));
                        myMerchant.setAccountNature(jsonObj.optString("accountNature"));

                        merchantList.add(myMerchant);
                    }
                    // Called after all rows are added, so the ListView redraws once per reply.
                    merchantAdapter.notifyDataSetChanged();

                    // An empty later page means the end was reached, so pageNo returns to the last
                    // page that had data. On page 1 it stays 1, and the empty view is already
                    // showing.
                    if (jsonArray.length() == 0){
                        ToastUtils.show(ChooseCollectMoneyBoxFragment.this.getActivity(), "没有更多了");
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }

                } else {
                    // A non-zero rtState shows the server's message and, past page 1, undoes the
                    // page increment.
                    ToastUtils.show(ChooseCollectMoneyBoxFragment.this.getActivity(), rtMsrg);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            } catch (JSONException e) {
                // A malformed body is only printed. The list and pageNo stay as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failure for the current page is rolled back, and pageNo never drops below 1.
            if (what == pageNo && pageNo > 1) {
                pageNo--;
            }
        }
    };

    private class MerchantAdapter extends BaseAdapter{

        @Override
        public int getCount() {

            return merchantList.size();
        }

        @Override
        public Object getItem(int position) {
            return merchantList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Each row is inflated once and its child views are cached in a ViewHolder tag. Later
            // positions reuse that row.
            if (convertView == null){
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Icon depends on the machine type
            if ((merchantList.get(position).getMacType()).equals("8")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadImage("http://static.merchanthub.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                ImageLoader2 imageLoader2 = new ImageLoader2(getActivity());
                imageLoader2.loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }

            viewHolder.nameText.setText(merchantList.get(position).getCustName());
            viewHolder.phoneText.setText(merchantList.get(position).getTelephone());
            viewHolder.timeText.setText(merchantList.get(position).getOpenDate());
            viewHolder.changeButton.setText("反激活");

            // The listener is set on every bind, so a recycled row's button uses the position it
            // now shows, not the one it was inflated for.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the anti-activation screen with type "1" and this row's merchant.
                    Intent intent = new Intent(getActivity(), CommitAntiActivaActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }
        class ViewHolder{

            private ImageView icon;
            private TextView nameText;
            private TextView phoneText;
            private TextView timeText;
            private Button changeButton;
        }

    }
}
