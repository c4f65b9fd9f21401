/*
 * Lets the user pick a province, or a city within a given province id, from a server list, then
 * returns the pick to the calling screen. setupList reads the "type" extra to choose which
 * adapter, decorations and request to install, and both paths share the RecyclerView, layout
 * manager and IndexBarDecoration fields. The POST response arrives in responseListener, which uses
 * the request code (1 for provinces, 2 for cities) to parse rtData into the matching list and
 * refresh the adapter, index bar and decoration. Tapping a row puts the Province or City into a
 * result Intent and finishes, with the result code naming which kind was chosen.
 */
package com.veltavex.agentmanage.openmpos;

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

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.City;
import com.veltavex.extend.entity.Province;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.veltavex.tools.views.indexbar.IndexBar;
import com.veltavex.tools.views.indexbar.IndexBarDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  省份，城市选择
 */
public class AreaChooseActivity extends BaseActivity {
    TextView textTitleCenter;
    ImageButton imageTitleBack;
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    /**
     * Handed to the index bar in responseListener, so the bar works on the same layout manager as
     * the list.
     */
    private LinearLayoutManager mManager;
    /**
     * Created in setupList over the still-empty list and given the filled list in
     * responseListener; it stays null if type matches neither branch.
     */
    private IndexBarDecoration mDecoration;
    private String type;// 字符串
    private int provId; // 省份ID
    /**
     * Both lists are created empty before any request so the adapters and decorations can hold
     * them at once; responses append to them.
     */
    private List<Province> provinces;
    private List<City> cities;


    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView because it finds the views by id in the
        // inflated layout, and setupList relies on those fields.
        setContentView(R.layout.activity_choosebank);
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        textTitleCenter.setText("地区选择");
        // 获取类型
        type = getIntent().getStringExtra("type");
        // Precondition: the intent must carry extras and a non-null "type", otherwise getExtras or
        // equals throws. A missing "provid" reads as 0, and only the city request uses it.
        Bundle extras = getIntent().getExtras();
        provId = extras.getInt("provid");

        provinces = new ArrayList<>();
        cities = new ArrayList<>();


        // type picks the mode: "province" lists provinces, and "city" lists the cities for provId.
        // Any other value leaves the list without an adapter and sends no request.
        if (type.equals("province"))
        {
            mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
            provinceAdapter = new ProvinceAdapter(this, provinces);
            mRv.setAdapter(provinceAdapter);
            mRv.addItemDecoration(mDecoration = new IndexBarDecoration(this,provinces));
            mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));

            // The request is sent only after the adapter and decoration are attached, so the
            // response can fill them in place.
            requestProvinces();
        }
        else if (type.equals("city"))
        {
            mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
            cityAdapter = new CityAdapter(this, cities);
            mRv.setAdapter(cityAdapter);
            mRv.addItemDecoration(mDecoration = new IndexBarDecoration(this,cities));
            mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));

            requestCities();
        }
    }

    /**
     * Bound to the back button. Leaving this way sets no result, so the caller gets the default
     * canceled code, which matches neither selection code.
     */
    public void onClick() {
        finish();
    }

    /****
     *  请求省份
     */
    private void requestProvinces()
    {
        Request<String>  request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/baio/province/getProvinceList", RequestMethod.POST);
        // 10000 * 3 = 30000 ms connect timeout.
        request.setConnectTimeout(10000 * 3);
        // The 1 is the what code that onSucceed checks before parsing provinces.
        request(1, request, responseListener, true, true);
    }

    /***
     * 请求城市
     */
    private void requestCities()
    {
        Request<String> request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/baio/city/getCityList", RequestMethod.POST);
        request.setConnectTimeout(10000 * 3);
        // The province id goes as the provid form field; 0 is sent if the caller gave none.
        request.add("provid", "" + provId);

        // Code 2 routes the response to the city-parsing branch.
        request(2, request, responseListener, true, true);
    }



    /**
     * Both requests share this listener, and what tells them apart. Parsing appends to the
     * existing list, so each successful response adds to what is already there.
     */
    private HttpCallback<String> responseListener =new HttpCallback<String>()
    {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.d(json);
            if (what == 1)
            {
                try {
                    JSONObject object = new JSONObject(json);
                    int rtCode = object.optInt("rtState");
                    // If checkState rejects rtState, the method returns before touching the list,
                    // which stays empty.
                    if (!ActivityLauncher.checkState(rtCode,AreaChooseActivity.this))
                    {
                        return ;
                    }

                    // getJSONArray throws when rtData is missing or is not an array, and the catch
                    // below logs it. If an entry fails mid-loop, earlier items are already added
                    // but the adapter is not notified.
                    JSONArray array = object.getJSONArray("rtData");
                    for (int i=0; i < array.length(); i++)
                    {
                        JSONObject jsonObject1 = array.getJSONObject(i);

                        Province data = new Province();
                        // optInt and optString give 0 and "" for absent keys, so a partial entry
                        // still produces a row.
                        data.setMajorIndex(jsonObject1.optInt("majorIndex"));
                        data.setProvId(jsonObject1.optInt("provId"));
                        data.setProvinceName(jsonObject1.optString("provinceName"));
                        provinces.add(data);

                    }
                    // The adapter already holds this same list, so setProvinces changes nothing;
                    // notifyDataSetChanged is what makes the new rows appear.
                    provinceAdapter.setProvinces(provinces);
                    provinceAdapter.notifyDataSetChanged();
                    // The index bar gets the hint view, the layout manager and the filled list,
                    // and the decoration gets the same list, so both work from the rows the
                    // adapter shows.
                    mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(true).setLayoutManager(mManager).setSourceDatas(provinces).invalidate();
                    mDecoration.setDatas(provinces);


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
            else if ( what == 2 )
            {
                try {
                    JSONObject object = new JSONObject(json);

                    int rtCode = object.optInt("rtState");
                    if (!ActivityLauncher.checkState(rtCode,AreaChooseActivity.this))
                    {
                        return ;
                    }

                    JSONArray array = object.getJSONArray("rtData");
                    for (int i=0; i < array.length(); i++)
                    {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        City data = new City();
                        data.setCityId(jsonObject1.optInt("cityId"));
                        data.setCityName(jsonObject1.optString("cityName"));
                        data.setMajorIndex(jsonObject1.optInt("majorIndex"));
                        data.setProvId(jsonObject1.optInt("provId"));
                        data.setZipCode(jsonObject1.optString("provId"));

                        cities.add(data);
                    }

                    cityAdapter.setCities(cities);
                    cityAdapter.notifyDataSetChanged();
                    // Same refresh as the province branch, now over the city list.
                    mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(true).setLayoutManager(mManager).setSourceDatas(cities).invalidate();
                    mDecoration.setDatas(cities);

                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };



    /**
     * Shows each province name and returns the tapped one. It reads from the list it was given, so
     * appends made elsewhere appear after a notify.
     */
    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder>{

        protected List<Province> provinces;
        protected LayoutInflater inflater;

        public ProvinceAdapter(Context mContext, List<Province> mDatas){
            provinces = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        public ProvinceAdapter setProvinces(List<Province> datas)
        {
            provinces = datas;
            return this;
        }

        public class ProvinceViewHolder extends RecyclerView.ViewHolder{
            TextView nameView;

            public ProvinceViewHolder(View itemView){
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.ip_textview);
            }
        }

        @Override
        public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProvinceViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(ProvinceViewHolder holder, int position) {
            final Province province = provinces.get(position);
            holder.nameView.setText(province.getProvinceName());
            holder.nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("province", province);
                    // The result code, not the request code, carries PROVINCE_REQUEST.
                    // BankBranchActivity checks resultCode to tell a province from a city and
                    // reads the Province back with getSerializableExtra.
                    setResult(BankBranchActivity.PROVINCE_REQUEST, intent);
                    finish();

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return null != provinces ? provinces.size() : 0;
        }
    }


    /**
     * Mirrors ProvinceAdapter for cities, using the same row layout and text view id.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

        protected List<City> cities;
        protected LayoutInflater inflater;

        public CityAdapter(Context mContext, List<City> mDatas){
            cities = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        public CityAdapter setCities(List<City> datas)
        {
            cities = datas;
            return this;
        }

        public class CityViewHolder extends RecyclerView.ViewHolder{
            TextView nameView;

            public CityViewHolder(View itemView){
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.ip_textview);
            }
        }

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            final City city = cities.get(position);
            holder.nameView.setText(city.getCityName());
            holder.nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    // CITY_REQUEST as the result code tells the caller that a city, not a
                    // province, was picked.
                    setResult(BankBranchActivity.CITY_REQUEST, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return null != cities ? cities.size() : 0;
        }
    }
}
