/*
 * Shows a scrollable, letter-indexed list of provinces fetched from a server, and opens
 * CityActivity for the tapped province. onCreate binds the views, sets up the RecyclerView with an
 * adapter and index decoration that share one provinces list, then posts the request. The success
 * callback parses the JSON reply into that list and refreshes the adapter, the index bar and the
 * decoration. The "type" value from the launching intent is passed on to CityActivity unchanged,
 * and picking a province closes this screen.
 */
package com.veltavex.agentmanage.citypicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Province;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.veltavex.tools.views.indexbar.IndexBar;
import com.veltavex.tools.views.indexbar.IndexBarDecoration;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceActivity extends BaseActivity {

    /**
     * These five fields are assigned by ProvinceActivity$$ViewBinder during ButterKnife.bind, so
     * they stay null until onCreate binds them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;//显示指示器

    private LinearLayoutManager layoutManager;
    private ProvinceAdapter adapter;
    private IndexBarDecoration itemDecoration;

    /**
     * One list instance is shared by the adapter, the index decoration and the index bar; rows are
     * appended in place so all three see the same data.
     */
    private List<Province> provinces = new ArrayList<>();

    /**
     * Stays null when the activity is started without extras.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebank);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        // The request goes out after initViews because the callback uses adapter, itemDecoration
        // and layoutManager.
        requestProvinces();
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getString("type");
        }

        textTitleCenter.setText("选择省份");
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        adapter = new ProvinceAdapter(this, provinces);
        mRv.setAdapter(adapter);
        itemDecoration = new IndexBarDecoration(this, provinces);
        mRv.addItemDecoration(itemDecoration);
        mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
    }


    /**
     * Wired to the back button by ProvinceActivity$$ViewBinder.
     */
    public void onClick() {
        //返回
        finish();
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing rtState reads as 0; when ActivityLauncher.checkState rejects the code,
                // the list is left unchanged.
                int rtState = jsonObject.optInt("rtState");
                if(!ActivityLauncher.checkState(rtState, ProvinceActivity.this)) {
                    return ;
                }

                // getJSONArray throws JSONException if rtData is missing or not an array, so
                // nothing is added or refreshed; a bad entry inside the loop leaves earlier rows
                // appended but skips the refresh below.
                JSONArray array = jsonObject.getJSONArray("rtData");
                for (int i = 0; i < array.length(); i++){
                    JSONObject object = array.getJSONObject(i);

                    Province province = new Province();
                    // Missing numeric fields default to 0 and a missing name to an empty string.
                    province.setMajorIndex(object.optInt("majorIndex"));
                    province.setProvId(object.optInt("provId"));
                    province.setProvinceName(object.optString("provinceName"));
                    provinces.add(province);
                }

                // setData hands back the same list the adapter already holds; notifyDataSetChanged
                // redraws every row.
                adapter.setData(provinces);
                adapter.notifyDataSetChanged();
                // The index bar gets the hint view, the layout manager it scrolls and the same
                // provinces list before it is redrawn.
                mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(true).setLayoutManager(layoutManager).setSourceDatas(provinces).invalidate();
                itemDecoration.setDatas(provinces);

            } catch (JSONException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void requestProvinces(){
        Request<String> request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/baio/province/getProvinceList", RequestMethod.POST);
        // Timeout is in milliseconds, here 30 seconds.
        request.setConnectTimeout(30000);
        // The value 1 comes back as the what argument of the callback.
        request(1, request, requestListener, true, true);
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
        protected List<Province> provinces;
        protected LayoutInflater inflater;

        public ProvinceAdapter(Context mContext, List<Province> mDatas) {
            // Keeps a reference to the caller's list, which is how appended rows become visible
            // after notifyDataSetChanged.
            this.provinces = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        public ProvinceAdapter setData(List<Province> datas) {
            this.provinces = datas;
            return this;
        }

        @Override
        public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProvinceViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(ProvinceViewHolder holder, final int position) {
            // province is final so each click listener captures its own row's object.
            final Province province = provinces.get(position);
            String cityName = province.getProvinceName();
            holder.nameText.setText(cityName);
            // The listener is reset on every bind, so a recycled holder never opens a province
            // from an earlier row.
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    intent.putExtra("type", type);
                    // Province goes as an intent extra, so it must be Parcelable or Serializable.
                    intent.putExtra("province", province);
                    ProvinceActivity.this.startActivity(intent);
                    // Finishing here means leaving CityActivity does not return to this list.
                    ProvinceActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return provinces != null ? provinces.size() : 0;
        }

        public class ProvinceViewHolder extends RecyclerView.ViewHolder{
            TextView nameText;

            public ProvinceViewHolder(View itemView) {
                super(itemView);
                // The row layout must contain ip_textview, or nameText is null and binding fails.
                nameText = (TextView) itemView.findViewById(R.id.ip_textview);
            }
        }

    }
}
