/*
 * Shows a paged list of merchants loaded from a server, and lets the user ask to change one
 * merchant's settlement mode. Views are bound once, in onCreateView. Becoming visible,
 * pull-to-refresh, or a search result from ChangeMerSearchActivity each reset pageNo to 1 and load
 * again, while scrolling to the end loads the next page. Both requests share requestCallback,
 * which switches on the what code: 1 fills merchantList and toggles the empty view, and 2 shows a
 * success state and then finishes the host activity. pageNo and the five filter fields are state
 * shared between loadMerchants and the callback.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.veltavex.dialoglibrary.LoadingDialog;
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

public class ShouDongFragment extends BaseFragment {

    //>>>>>>>>>>>>>>>>>>>>>>控件>>>>>>>>>>>>>>>>>>>.

    ListView listviewMerchant;

    /**
     * Both view fields are set by the generated ViewBinder during ButterKnife.bind and set back to
     * null when it unbinds.
     */
    RefreshLayout swipeContainer;

    /**
     * Shown in place of the list when the first page comes back empty.
     */
    LinearLayout linearEmpty;


    //>>>>>>>>>>>>>>>>>>>>变量>>>>>>>>>>>>>>>>>>.
    private List<MyMerchant> merchantList;

    /**
     * Reads merchantList directly, so adding rows and then calling notifyDataSetChanged is enough
     * to refresh it.
     */
    private MerchantAdapter adapter;

    /**
     * One-based page number of the latest list request; the callback reads it to decide between
     * replacing rows and appending them.
     */
    private int pageNo=1;

    /**
     * These five filters stay null until a search result sets them, and are then sent in every
     * later list request.
     */
    private String machinesType;
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;

    /**
     * Cached so the layout is inflated and bound only once per fragment instance, even if
     * onCreateView runs again.
     */
    private View rootView;

    /**
     * A new dialog is made for each submission; the what=2 branches of the callback dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_duigong, container, false);
            // Binding must come before initList and initSwipeRefresh, which both use the bound
            // views.
            ButterKnife.bind(this, rootView);
            initList();
            initSwipeRefresh();
        }

        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment becomes visible it reloads from page 1, dropping any pages
        // loaded before.
        if (isVisibleToUser){
            pageNo=1;
            loadMerchants(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * merchantList is created before the adapter is attached, because getCount reads it.
     */
    private void initList(){
        merchantList=new ArrayList<>();

        adapter=new MerchantAdapter();

        listviewMerchant.setAdapter(adapter);

        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), MyMerchantDetailActivity.class);

                // position indexes merchantList directly, since the list has no header rows.
                intent.putExtra("mymerchant",(Serializable)merchantList.get(position));
                startActivity( intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                loadMerchants(pageNo);
                // The refresh spinner is cleared as soon as the request is queued, not when the
                // response arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // If this page fails, onFailed steps pageNo back, so the next scroll asks for the
                // same page again.
                pageNo++;
                loadMerchants(pageNo);
                swipeContainer.setLoading(false);

            }
        });
    }

    private void initSwipeRefresh(){
        // Gives the refresh layout the list view it watches to detect scrolling to the end.
        swipeContainer.setChildView(listviewMerchant);

        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code updates the filters; any other result leaves them and the list as
        // they were.
        if (resultCode==ChangeMerSearchActivity.resultCode){
            machinesType=data.getStringExtra("machinesType");
            merchantName=data.getStringExtra("merchantName");
            merchantNo=data.getStringExtra("merchantNo");
            phoneNum=data.getStringExtra("phonrNum");
            settlement=data.getStringExtra("settlement");

            Logger.d("duigonggragment"+ machinesType+"----"+merchantName+"----"+merchantNo+"----"+phoneNum+"--------"+settlement);

              pageNo=1;
            loadMerchants(pageNo);

        }
    }

    /**
     * Posts a request for one page of 10 rows, tagged what=1. The fixed fields issecond,
     * isenabled, inserttype and isd0 are sent every time, and null filters are passed as they are.
     */
    private void loadMerchants(int page){
        Request<String> request= NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows","10");
        request.add("page",page);
        request.add("issecond","0");
        request.add("mactype",machinesType);
        request.add("custname",merchantName);
        request.add("merchantno",merchantNo);
        request.add("mobile",phoneNum);
        request.add("accountname",settlement);
        request.add("isenabled","1");
        request.add("inserttype","M");
        request.add("isd0","1");

        request(1, request,requestCallback,true,true);
    }

    /**
     * Shows a loading dialog the user cannot cancel, then posts the merchant's custid with
     * issecond set to 1, tagged what=2.
     */
    private void submitChange(String custid){

        loadingDialog = new LoadingDialog(getActivity(), 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor( getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        Request<String> request= NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeTransWay", RequestMethod.POST);
        request.add("custid",custid);
        request.add("issecond","1");

        request(2,request,requestCallback,true,false);
    }

    private HttpCallback<String> requestCallback =new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result=response.get();

            Logger.json(result);


            switch (what){

                case 1:
                    try {
                        JSONObject jsonObject=new JSONObject(result);

                        String rtMsrg=jsonObject.optString("rtMsrg");

                        int rtState=jsonObject.optInt("rtState");

                        String listData=jsonObject.optString("listData");

                        // When checkState returns false, the response is dropped without touching
                        // the list.
                        if (!ActivityLauncher.checkState(rtState, ShouDongFragment.this.getActivity())) {
                            return;
                        }

                        // rtState 0 means success; any other value only shows the server's rtMsrg
                        // message in a toast.
                        if (rtState==0){

                            JSONArray jsonArray=new JSONArray(listData);

                            // Only page 1 clears the list and sets the empty view; later pages
                            // append. For example, page 1 with 10 rows followed by page 2 with 3
                            // rows shows 13 rows.
                            if (pageNo==1){
                                merchantList.clear();

                                if (jsonArray.length()==0){
                                    linearEmpty.setVisibility(View.VISIBLE);

                                    swipeContainer.setVisibility(View.GONE);
                                }else {
                                    linearEmpty.setVisibility(View.GONE);

                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }

                            for (int i = 0;i<jsonArray.length();i++){
                                // optString gives an empty string for any missing key, so a
                                // merchant is always built, even from a sparse row.
                                JSONObject jsonObject1=jsonArray.getJSONObject(i);

                                MyMerchant myMerchant=new MyMerchant();

                                myMerchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                                myMerchant.setCustId(jsonObject1.optString("custId"));
                                myMerchant.setMacType(jsonObject1.optString("macType"));
                                myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                                myMerchant.setCustName(jsonObject1.optString("custName"));
                                myMerchant.setCustStatus(jsonObject1.optString("custStatus"));
                                myMerchant.setCreateDate(jsonObject1.optString("createDate"));
                                myMerchant.setTelephone(jsonObject1.optString("telephone"));
                                myMerchant.setOpenDate(jsonObject1.optString("openDate"));
                                myMerchant.setAccountNature(jsonObject1.optString("accountNature"));

                                merchantList.add(myMerchant);
                            }
                            adapter.notifyDataSetChanged();

                            // An empty page on any page number shows the no-more toast; on page 1
                            // it appears together with the empty view.
                            if (jsonArray.length()==0){
                                ToastUtils.show(ShouDongFragment.this.getActivity(),"没有更多了");
                            }

                        }else {
                            ToastUtils.show(ShouDongFragment.this.getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged, and the list keeps its current rows.
                        e.printStackTrace();
                    }

                    break;

                case  2:

                    try {
                        JSONObject jsonObject=new JSONObject(result);

                        String rtMsrg=jsonObject.optString("rtMsrg");

                        int rtState=jsonObject.optInt("rtState");



                        if (!ActivityLauncher.checkState(rtState, ShouDongFragment.this.getActivity())) {
                            // The dialog is closed before returning so it does not stay on screen.
                            loadingDialog.dismiss();
                            return;
                        }

                        if (rtState==0){


                            // Turns the same dialog into its success state instead of opening a
                            // new one.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);

                            // Waits 2000 ms in total; onTick does nothing, and only onFinish acts.
                            new CountDownTimer(2000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();

                                    // The activity may already be gone by the time the timer ends.
                                    if (ShouDongFragment.this.getActivity()!=null){
                                        ShouDongFragment.this.getActivity().finish();
                                    }
                                }
                            }.start();

                        }else {

                            loadingDialog.dismiss();
                            ToastUtils.show(ShouDongFragment.this.getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        loadingDialog.dismiss();
                    }

                    break;

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only failed list requests beyond page 1 roll pageNo back. For example, a failed load
            // of page 3 leaves pageNo at 2, and the next scroll requests page 3 again; a failure
            // on page 1 keeps pageNo at 1.
            if (what==1 && pageNo>1){
                pageNo--;
            }
            if (what==2){

                // loadingDialog exists only after submitChange has run at least once.
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }

            }
        }
    };

    /**
     * Renders each merchant as a row with an icon, name, phone and open date, plus a button that
     * asks for confirmation before calling submitChange.
     */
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
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
         ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view; a recycled view keeps its
            // ViewHolder in its tag, so findViewById runs once per row view.
            if (convertView==null){
                convertView= LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer,null);

                viewHolder=new ViewHolder();

                viewHolder.icon= (ImageView) convertView.findViewById(R.id.image_icon);

                viewHolder.merchantName= (TextView) convertView.findViewById(R.id.text_MerchantName);

                viewHolder.phone= (TextView) convertView.findViewById(R.id.text_phone);

                viewHolder.time= (TextView) convertView.findViewById(R.id.text_time);

                viewHolder.changeButton= (Button) convertView.findViewById(R.id.btn_change);


                convertView.setTag(viewHolder);
            }else {
                viewHolder= (ViewHolder) convertView.getTag();
            }

            // icon chosen by the merchant's machine type
            if (merchantList.get(position).getMacType().equals("8")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("2")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("9")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("10")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("11")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("14")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("15")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",viewHolder.icon);
            }else if (merchantList.get(position).getMacType().equals("16")){
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",viewHolder.icon);
            }else {
                // Any other value, including the empty string produced for a missing macType,
                // falls back to the launcher icon.
                new ImageLoader2(getActivity()).loadResourceImage(R.mipmap.ic_launcher,viewHolder.icon);
            }

            viewHolder.merchantName.setText(merchantList.get(position).getCustName());

            viewHolder.phone.setText(merchantList.get(position).getTelephone());

            viewHolder.time.setText(merchantList.get(position).getOpenDate());

            // Every row shows the same fixed button label.
            viewHolder.changeButton.setText("即刷即到");

            // The listener is set again on each getView, so a recycled row acts on the merchant at
            // its current position instead of the one it showed before.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity()).setMessage("确定将商户：【"+merchantList.get(position).getCustName()+"】到账方式修改为即刷即到么？")
                            .setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The custId is read when the user confirms, from whatever
                            // merchantList holds at that position at that moment.
                            submitChange(merchantList.get(position).getCustId());
                        }
                    }).setNegativeButton("取消",null).show();
                }
            });

            return convertView;
        }

        /**
         * Caches the row's child views so a recycled row can be filled without searching for them
         * again.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView merchantName;
            private TextView phone;
            private TextView time;
            private Button changeButton;
        }


    }
}
