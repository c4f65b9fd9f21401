/*
 * Shows the cities of one province in an indexed list and hands the chosen city on to
 * DistrictActivity. onCreate binds the views and sets up the RecyclerView with an adapter, an
 * index decoration and a divider, all over one shared cities list, then posts a request with the
 * province id. When the response arrives, cityCallback parses each entry into a City, appends it
 * to that list, and refreshes the adapter, the side index bar and the decoration. Tapping a row
 * packs the province and city into an Area, forwards it with the type extra, and closes this
 * screen.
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
import com.veltavex.extend.entity.Area;
import com.veltavex.extend.entity.City;
import com.veltavex.extend.entity.Province;
import com.veltavex.tools.nohttp.HttpCallback;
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
 * The launching intent must carry a Serializable "province" extra, because requestCities reads its
 * id directly during onCreate.
 */
public class CityActivity extends BaseActivity {

    /**
     * These five view fields are assigned by CityActivity$$ViewBinder through ButterKnife.bind, so
     * they stay package-visible rather than private.
     */
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    private CityAdapter adapter;
    /**
     * This one list instance goes to the adapter and the index decoration in initViews and later
     * to the index bar, and the callback fills it in place, so all three show the same rows.
     */
    private List<City> cities = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private IndexBarDecoration indexDecoration;
    private Province province;
    /**
     * Optional "type" extra, passed on unchanged to DistrictActivity; it is null when the intent
     * has no extras.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebank);
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and must precede initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
        // The request starts after initViews, so adapter, layoutManager and indexDecoration
        // already exist when the callback uses them.
        requestCities();
    }

    private void initViews() {
        textTitleCenter.setText("选择城市");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        province = (Province) getIntent().getSerializableExtra("province");
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        adapter = new CityAdapter(this, cities);
        mRv.setAdapter(adapter);

        //设置Decoration
        indexDecoration = new IndexBarDecoration(this, cities);

        mRv.addItemDecoration(indexDecoration);
        //设置item分割线
        mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
    }

    /**
     * The binder calls this when the back button is clicked.
     */
    public void onClick() {
        finish();
    }

    private HttpCallback<String> cityCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optInt yields 0 when rtState is missing, and checkState judges the code; a false
                // result returns early and leaves the list empty.
                int rtState = jsonObject.optInt("rtState");
                if (!ActivityLauncher.checkState(rtState, CityActivity.this)) {
                    return;
                }
                // getJSONArray throws when rtData is missing or is not an array, which lands in
                // the catch below with the list unchanged; an empty array adds no rows.
                JSONArray jsonArray = jsonObject.getJSONArray("rtData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cityObj = jsonArray.getJSONObject(i);
                    City city = new City();
                    city.setCityId(cityObj.optInt("cityId"));
                    city.setCityName(cityObj.optString("cityName"));
                    // Missing numeric keys become 0 and missing string keys become an empty
                    // string, so a partial entry still produces a row.
                    city.setMajorIndex(cityObj.optInt("majorIndex"));
                    city.setProvId(cityObj.optInt("provId"));
                    city.setZipCode(cityObj.optString("provId"));
                    // New cities are appended after whatever the list already holds.
                    cities.add(city);
                }
                // setData hands back the same list the adapter already holds, and
                // notifyDataSetChanged is the call that makes the RecyclerView redraw.
                adapter.setData(cities);
                adapter.notifyDataSetChanged();

                mIndexBar.setHintTextView(mTvSideBarHint)
                        .setNeedRealIndex(true)//设置需要真实的索引
                        .setLayoutManager(layoutManager)//设置RecyclerView的LayoutManager
                        .setSourceDatas(cities)//设置数据、
                        .invalidate();

                // The decoration gets the filled list as well, so its section headers come from
                // the same data as the index bar.
                indexDecoration.setDatas(cities);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    private void requestCities() {
        // Posts to the city-list endpoint with a 30-second connect timeout, and the only parameter
        // is the province id as a string.
        StringRequest request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/baio/city/getCityList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("provid", "" + province.getProvId());
        // The 1 is the what code that comes back as the first argument of the callback methods.
        request(1, request, cityCallback, true, true);
    }

    /**
     * The adapter is an inner, non-static class, so row clicks can reach province, type and the
     * activity's startActivity and finish.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
        protected LayoutInflater inflater;
        protected List<City> items;

        public CityAdapter(Context mContext, List<City> mDatas) {
            this.items = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Returns this so that calls can be chained.
         */
        public CityAdapter setData(List<City> datas) {
            this.items = datas;
            return this;
        }

        public class CityViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            public CityViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.ip_textview);
            }
        }

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated without being attached, because the RecyclerView adds it to the
            // parent itself.
            return new CityViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            final City city = items.get(position);
            holder.nameView.setText(city.getCityName());
            // A new listener is set on every bind, so a recycled holder always acts on the city at
            // its current position.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CityActivity.this, DistrictActivity.class);
                    Area area = new Area();
                    area.setProvince(province);
                    area.setCity(city);
                    intent.putExtra("type", type);
                    intent.putExtra("area", area);
                    startActivity(intent);
                    // Finishing here removes the city list from the back stack, so leaving
                    // DistrictActivity skips it.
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
