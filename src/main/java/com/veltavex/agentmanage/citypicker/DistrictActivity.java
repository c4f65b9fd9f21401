/*
 * Lists the districts of the previously chosen city and saves the full province, city and district
 * choice to shared preferences. onCreate binds the views and sets up the list, the index
 * decoration and the divider over one shared districts list, then posts a request keyed by the
 * city id from the incoming Area. The callback parses each returned entry into a District, appends
 * it, and refreshes the adapter, the index bar and the decoration. Tapping a row completes the
 * Area, writes the selection and its ids to preferences, and closes the screen.
 */
package com.veltavex.agentmanage.citypicker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Area;
import com.veltavex.extend.entity.District;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.veltavex.tools.views.indexbar.IndexBar;
import com.veltavex.tools.views.indexbar.IndexBarDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launching intent must carry an "area" extra with both province and city set, because
 * requestDistricts reads the city id and the click handler reads names and ids from both.
 */
public class DistrictActivity extends BaseActivity {


    /**
     * The binder fills these view fields through ButterKnife.bind, so they are not private.
     */
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    private DistrictAdapter adapter;
    /**
     * The adapter, the index decoration and later the index bar all share this list, and the
     * callback appends to it in place.
     */
    private List<District> districts = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private IndexBarDecoration indexDecoration;
    /**
     * The click handler adds the chosen district to this same Area object before reading its ids
     * back.
     */
    private Area area;
    /**
     * Selects which preference key receives the readable area text; null when the intent has no
     * extras.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the city screen's layout, so the binder finds the same view ids.
        setContentView(R.layout.activity_choosebank);

        ButterKnife.bind(this);
        initViews();
        // The request starts last, so adapter, layoutManager and indexDecoration exist before the
        // callback can run.
        requestDistricts();
    }

    private void initViews() {

        textTitleCenter.setText("选择县区");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        area = (Area) getIntent().getSerializableExtra("area");
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        adapter = new DistrictAdapter(this, districts);
        mRv.setAdapter(adapter);

        //设置Decoration
        indexDecoration = new IndexBarDecoration(this, districts);

        mRv.addItemDecoration(indexDecoration);
        //设置item分割线
        mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));

    }

    public void onClick() {
        finish();
    }

    private HttpCallback<String> districtCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A missing rtState reads as 0, and when checkState rejects the code the handler
                // returns with the list untouched.
                int rtState = jsonObject.optInt("rtState");
                if (!ActivityLauncher.checkState(rtState, DistrictActivity.this)) {
                    return;
                }
                // A missing or non-array rtData throws into the catch below and adds no rows; an
                // empty array adds none either.
                JSONArray jsonArray = jsonObject.getJSONArray("rtData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject districtObj = jsonArray.getJSONObject(i);
                    District district = new District();
                    district.setCityId(districtObj.optInt("cityId"));
                    district.setDistrict(districtObj.optString("district"));
                    district.setDistrictId(districtObj.optInt("districtId"));
                    district.setKalaCode(districtObj.optString("kalaCode"));
                    // Absent keys fall back to 0 for the int fields and to an empty string for the
                    // text fields, so each array element still yields one row.
                    district.setMajorIndex(districtObj.optInt("majorIndex"));
                    district.setYeepCode(districtObj.optString("yeepCode"));
                    districts.add(district);
                }
                // setData gets the same list the adapter already has, so notifyDataSetChanged is
                // what refreshes the rows.
                adapter.setData(districts);
                adapter.notifyDataSetChanged();

                mIndexBar.setHintTextView(mTvSideBarHint)//设置HintTextView
                        .setNeedRealIndex(true)//设置需要真实的索引
                        .setLayoutManager(layoutManager)//设置RecyclerView的LayoutManager
                        .setSourceDatas(districts)//设置数据、
                        .invalidate();

                // The decoration gets the filled list too, so its section headers match the index
                // bar.
                indexDecoration.setDatas(districts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    private void requestDistricts() {
        // Posts to the district-list endpoint with a 30-second connect timeout, sending the city
        // id and a fixed type value of "1".
        StringRequest request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/baio/district/getDistrictList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("cityid", "" + area.getCity().getCityId());
        request.add("type", "1");
        // what code 1 is handed back to districtCallback.
        request(1, request, districtCallback, true, true);
    }

    private class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {
        protected LayoutInflater inflater;
        protected List<District> items;

        public DistrictAdapter(Context mContext, List<District> mDatas) {
            this.items = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Returns this so that calls can be chained.
         */
        public DistrictAdapter setData(List<District> datas) {
            this.items = datas;
            return this;
        }

        public class DistrictViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            public DistrictViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.ip_textview);
            }
        }

        @Override
        public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated unattached, and the RecyclerView attaches it.
            return new DistrictViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(DistrictViewHolder holder, int position) {
            final District district = items.get(position);
            holder.nameView.setText(district.getDistrict());
            // The listener is replaced on each bind, so a recycled holder acts on the district now
            // at its position.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The district is stored in the shared Area first, and the district-id write
                    // further down reads it back from there.
                    area.setDistrict(district);

                    // Chooses the key for the readable area text: only a type exactly equal to
                    // "companyagent" uses comAgentAreaKey, while a null, empty or any other type
                    // uses areaKey.
                    if (TextUtils.isEmpty(type)) {
                        // The text joins the three names with single spaces, so province "A", city
                        // "B" and district "C" give "A B C".
                        SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.areaKey,area.getProvince().getProvinceName() + " " + area.getCity().getCityName() + " " + district.getDistrict());
                    } else {
                        if (type.equals("companyagent")) {
                            SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.comAgentAreaKey,area.getProvince().getProvinceName() + " " + area.getCity().getCityName() + " " + district.getDistrict());
                        } else {
                            SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.areaKey,area.getProvince().getProvinceName() + " " + area.getCity().getCityName() + " " + district.getDistrict());
                        }
                    }
                    // When type is null the concatenation logs the text "null".
                    Logger.d("" + type);
                    // Whichever key took the text, these four entries are always written: the city
                    // name and the province, city and district ids.
                    SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.cityNameKey,area.getCity().getCityName());
                    SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.provIdKey,area.getProvince().getProvId());
                    SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.cityIdKey,area.getCity().getCityId());
                    SharedPrefs.putPref(DistrictActivity.this,SharedPrefs.districtIdKey,area.getDistrict().getDistrictId());
                    // Only this screen closes, because CityActivity already finished itself when
                    // it opened this one, so the user returns to whatever opened the city list.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, possible through setData, counts as zero rows.
            return items != null ? items.size() : 0;
        }
    }
}
