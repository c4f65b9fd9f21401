/*
 * Shows a paged, filterable list of merchants fetched by POST, and lets the user open a merchant's
 * details or start a reverse-activation request for it. Every load goes through requestMerchants,
 * which sends the current filter fields and a page number. The single response callback then
 * replaces the list for page 1 or appends to it for later pages, and steps pageNum back when a
 * later page comes back empty or fails. Loads start when the fragment becomes visible, on
 * pull-to-refresh, on load-more and when a search screen returns filters. merchantList is shared
 * by the callback, the adapter and both click handlers, so list positions are merchantList
 * indexes.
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

public class ChooseZhiNPosFragment extends BaseFragment {
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Cached so later onCreateView calls return the same inflated tree and skip binding and
     * listener setup.
     */
    private View rootView;
    private MerchantAdapter adapter;
    private List<MyMerchant> merchantList;
    /**
     * Page last requested, starting at 1; load-more increments it before the request, and the
     * response callback decrements it when that page yields nothing.
     */
    private int pageNum=1;
    /**
     * Filter values sent with each request; becoming visible resets them to empty strings, and
     * onActivityResult overwrites them from the search result extras, where a missing extra yields
     * null.
     */
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlementName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            // Binding has to come first, because both init methods dereference the bound list and
            // refresh views.
            ButterKnife.bind(this, rootView);
            initListViewAndRefresh();
            initRefreshLayout();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the filters are cleared and page 1 is reloaded,
        // so a search applied earlier does not survive switching away and back.
        if (isVisibleToUser) {
            merchantName = "";
            merchantNo= "";
            phoneNum = "";
            settlementName = "";
            pageNum=1;
            requestMerchants(pageNum);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initListViewAndRefresh() {
        // The list is created once here; the callback and the adapter then change and read this
        // same instance.
        merchantList  = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                // The position indexes straight into merchantList because getItem and getItemId
                // use the same index.
                intent.putExtra("mymerchant",(Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, which makes the callback clear the list
                // before adding results.
                pageNum = 1;
                requestMerchants(pageNum);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before the request; if the page turns out empty or fails, the
                // callback steps it back so the next load-more asks for the same page again.
                pageNum++;
                requestMerchants(pageNum);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        //设置刷新 加载中颜色
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search activity's result code is checked and requestCode is ignored, so any
        // child returning that code sets the filters and reloads from page 1.
        if (resultCode==ChooseAntiActivaMerSearchActivity.resultCode){
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlementName = data.getStringExtra("settlement");
            Logger.d("duigonggragment"+   merchantName+"----"+merchantNo + "----"+phoneNum+"--------"+settlementName);
            pageNum = 1;
            requestMerchants(pageNum);
        }
    }

    /**
     * One callback serves every list request; it reads the field pageNum, not the page that was
     * sent, to decide between replacing and appending.
     */
    private HttpCallback<String> responseListener=new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result=response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData= jsonObject.optString("listData");
                // When ActivityLauncher.checkState rejects the state, the response is dropped
                // without touching the list or pageNum.
                if (!ActivityLauncher.checkState(rtState, ChooseZhiNPosFragment.this.getActivity())){
                    return;
                }
                if (rtState==0){
                    JSONArray jsonArray = new JSONArray(listData);
                    // Page 1 replaces the list: it is cleared here, and the empty layout is shown
                    // instead of the refresh container when no rows come back.
                    if (pageNum == 1){
                        merchantList.clear();
                        if (jsonArray.length()==0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        }else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each element becomes a MyMerchant; optString does not throw on a missing
                    // key, so one absent field does not abort parsing of the page.
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustStatusDesc(jsonObject2.optString("custStatusDesc"));
                        myMerchant.setCustId(jsonObject2.optString("custId"));
                        myMerchant.setMacType(jsonObject2.optString("macType"));
                        myMerchant.setMerchantNo(jsonObject2.optString("merchantNo"));
                        myMerchant.setCustName(jsonObject2.optString("custName"));
                        myMerchant.setCustStatus(jsonObject2.optString("custStatus"));
                        myMerchant.setCreateDate(jsonObject2.optString("createDate"));
                        myMerchant.setTelephone(jsonObject2.optString("telephone"));
                        myMerchant.setOpenDate(jsonObject2.optString("openDate"));
                        myMerchant.setAccountNature(jsonObject2.optString("accountNature"));
                        merchantList.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: pages 1 and 2 are loaded, load-more sets pageNum to 3, and page 3
                    // returns an empty array. Nothing is appended, pageNum goes back to 2 and a
                    // no-more toast appears, so the next load-more requests page 3 again. On page
                    // 1 the toast also shows, but pageNum stays at 1.
                    if (jsonArray.length()==0){
                        if (pageNum > 1) pageNum--;
                        ToastUtils.show(ChooseZhiNPosFragment.this.getActivity(),"没有更多了");
                    }
                }else{
                    // A non-zero state undoes a load-more increment the same way and shows the
                    // server's rtMsrg text.
                    if (pageNum > 1) pageNum--;
                    ToastUtils.show(ChooseZhiNPosFragment.this.getActivity(),rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request also rolls back a load-more increment; on page 1 the counter stays
            // as it is.
            if (pageNum > 1) pageNum--;
        }
    };
    /*
    *  请求数据
    * */
    private void requestMerchants(int pageNum) {
        // The parameter shadows the field, so the page that is sent is the argument while the
        // callback later reads the field; every caller passes the field, which keeps both equal.
        Request<String> requestLogin = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Each request carries a fixed row count, fixed mactype and isenabled values, and the four
        // filter fields.
        requestLogin.add("rows","10");
        requestLogin.add("page",pageNum);
        requestLogin.add("mactype","9");
        requestLogin.add("custname",merchantName);
        requestLogin.add("merchantno",merchantNo);
        requestLogin.add("mobile",phoneNum);
        requestLogin.add("accountname",settlementName);
        requestLogin.add("isenabled","1");

        request(1, requestLogin, responseListener,true,true);
    }
    /**
     * Reads merchantList directly, so it has to be notified after the callback changes that list.
     */
    private class MerchantAdapter extends BaseAdapter {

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are reused: the holder is built once per inflated row and kept as its tag,
            // so later binds skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The icon is chosen by macType: eight known values each load a remote image, and any
            // other value falls back to the launcher icon resource.
            if(merchantList.get(position).getMacType().equals("8")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("2")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("9")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("10")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("11")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("14")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",viewHolder.icon);
            }  else if (merchantList.get(position).getMacType().equals("15")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",viewHolder.icon);
            }  else if (merchantList.get(position).getMacType().equals("16")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",viewHolder.icon);
            }else{
                new ImageLoader2(getActivity()).loadResourceImage(R.mipmap.ic_launcher,viewHolder.icon);
            }
            viewHolder.merchantNameText.setText(merchantList.get(position).getCustName());
            viewHolder.phoneText.setText(merchantList.get(position).getTelephone());
            viewHolder.timeText.setText(merchantList.get(position).getOpenDate());
            viewHolder.changeButton.setText("反激活");
            // A new listener is attached on every bind, so a recycled row opens the merchant at
            // its current position and not the one it first showed.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(),CommitAntiActivaActivity.class);
                    // Type "1" tells CommitAntiActivaActivity to close the merchant chooser after
                    // a successful submit; the merchant goes under the "myMerchantList" key that
                    // activity reads.
                    intent.putExtra("type","1");
                    intent.putExtra("myMerchantList",(Serializable)merchantList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView icon;
            private TextView merchantNameText;
            private TextView phoneText;
            private TextView timeText;
            private Button changeButton;
        }
    }
}
