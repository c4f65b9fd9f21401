/*
 * Shows a two-pane picker: the left list holds top-level MCC entries fetched by a POST request
 * that carries the category id from the starting Intent, and the right list holds the sub-entries
 * of the entry whose code matches the "mccno" extra. onCreate binds the views and then calls
 * initViews, which reads the extras and attaches the adapters, before requestMccList sends cateId.
 * The callback fills mccList, marks the matching entry and swaps in its sub-list. Both adapters
 * read these activity fields on every call, so changes appear after notifyDataSetChanged. Tapping
 * a sub-entry returns the code and the sub-name to the caller and closes the screen.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.openmpos.OpenMposThirdActivity;
import com.veltavex.extend.entity.MCC;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainBusChangeChooseActivity extends BaseActivity {

    /**
     * ButterKnife.bind assigns these four views; they stay null before that and after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView listviewMenu;
    ListView listviewItem;

    private String cateId;//大类id
    private String selectedMccNo;//选中的mcc编号
    /**
     * Only grows: each successful response appends to it, and nothing clears it.
     */
    private List<MCC> mccList = new ArrayList<>();
    /**
     * Set to an empty list in initViews so that SubMccAdapter.getCount works before any data
     * arrives. Later it is replaced by the matched entry's own sub-list.
     */
    private List<MCC.MccSubBean>  subMccList;
    private MccMenuAdapter menuAdapter;
    private SubMccAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citypicker);
        // Must run before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        requestMccList();
    }

    private void initViews() {
        // Either extra is null if the caller did not set it. cateId is sent as it is, and
        // selectedMccNo is compared against the returned codes.
        cateId = getIntent().getStringExtra("cateid");
        selectedMccNo = getIntent().getStringExtra("mccno");

        textTitleCenter.setText("主营业务");
        //menuListView
        menuAdapter = new MccMenuAdapter();
        listviewMenu.setAdapter(menuAdapter);
        listviewMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Created before the adapter is attached, because getCount reads this field.
        subMccList = new ArrayList<>();
        itemAdapter = new SubMccAdapter();
        listviewItem.setAdapter(itemAdapter);
    }

    private void requestMccList() {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/mccmanage/getMccManageList",RequestMethod.POST);
        // 30*1000 gives a connect timeout of 30000 ms.
        request.setConnectTimeout(30*1000);
        request.add("cateid", cateId);
        request(1, request, mccListCallback, true, true);
    }

    private HttpCallback<String> mccListCallback = new HttpCallback<String>(){

        // 请求成功

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {

                    autoLogin(MainBusChangeChooseActivity.this);

                } else if (rtState == 0) {

                    // getJSONArray throws JSONException when rtData is absent or is not an array;
                    // the catch block then shows the parse-failure toast.
                    JSONArray array = jsonObject.getJSONArray("rtData");

                    for(int i=0;i<array.length();i++){
                        JSONObject object = array.getJSONObject(i);
                        MCC mcc = new MCC();
                        String strMcc = object.optString("mcc");
                        mcc.setMcc(strMcc);
                        mcc.setMccDesc(object.optString("mccDesc"));
                        mcc.setMccName(object.optString("mccName"));

                        // optString returns the text of a nested array, so reparsing it works
                        // whether the server sends an array or a JSON-encoded string. A missing
                        // mccSub gives an empty string, and new JSONArray throws on it into the
                        // catch block.
                        String mccSub = object.optString("mccSub");
                        JSONArray jsonArrayMccSub = new JSONArray(mccSub);
                        List<MCC.MccSubBean> mccSubBeanList = new ArrayList<>();
                        for(int j=0;j<jsonArrayMccSub.length();j++){
                            MCC.MccSubBean subDate = new MCC.MccSubBean();
                            JSONObject jsonObject1 = jsonArrayMccSub.optJSONObject(j);
                            String subMccName = jsonObject1.optString("subMccName");
                            subDate.setSubMccName(subMccName);
                            mccSubBeanList.add(subDate);
                        }
                        mcc.setMccSub(mccSubBeanList);
                        mccList.add(mcc);

                    }
                    // j defaults to 0 and therefore points at the first entry when no code
                    // matches, but subMccList is replaced only when a match exists.
                    int j = 0;
                    boolean isExist = false;

                    for(int i=0;i<mccList.size();i++){

                        // A null selectedMccNo matches nothing. Only the first matching entry is
                        // marked, because the loop breaks there.
                        if(mccList.get(i).getMcc().equals(selectedMccNo)){
                            j = i;
                            mccList.get(i).setSelect(true);
                            isExist = true;
                            break;
                        }
                    }

                    Logger.d(selectedMccNo + "-------" + j);
                    menuAdapter.notifyDataSetChanged();

                    // Example: with codes A, B and C and selectedMccNo "B", j is 1 and B's
                    // sub-list is shown. With "Z", isExist stays false and subMccList keeps its
                    // earlier value, which is empty on the first load, so the right pane stays
                    // empty.
                    if(isExist) {
                        subMccList =  mccList.get(j).getMccSub();
                    }

                    if(subMccList != null && subMccList.size()>0) {
                        //更新子菜单
                        selectedMccNo = mccList.get(j).getMcc();
                        itemAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Any other rtState shows the server's rtMsrg as a toast.
                    ToastUtils.show(MainBusChangeChooseActivity.this, rtMsrg);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(MainBusChangeChooseActivity.this, "数据解析失败");
            }
        }

        // 请求失败
        @Override
        public void onFailed(int what, Response<String> response) {

        }

    };


    /**
     * The view binder routes back-button clicks here; other ids are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * mcc菜单适配器
     */
    private class MccMenuAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reads the activity's list on every call, so appending to mccList and then calling
            // notifyDataSetChanged refreshes the pane.
            return mccList.size();
        }

        @Override
        public Object getItem(int position) {
            return mccList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MccViewHolder viewHolder;
            // A recycled row brings its holder back through the tag; only a new row inflates the
            // layout and looks up the text view.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainBusChangeChooseActivity.this).inflate(R.layout.listitem_mainbuss_menu, null);
                viewHolder = new MccViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.ip_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MccViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(mccList.get(position).getMccName());

            // Both branches set both colours, so a recycled row never keeps the previous row's
            // selection styling.
            if(mccList.get(position).isSelect()){
                viewHolder.textView.setTextColor(getResources().getColor(R.color.themecolor));
                viewHolder.textView.setBackgroundColor(getResources().getColor(R.color.white));
            }else{
                viewHolder.textView.setTextColor(getResources().getColor(R.color.textcolor));
                viewHolder.textView.setBackgroundColor(getResources().getColor(R.color.background_e9e9e9));
            }


            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }
        class MccViewHolder {
            private TextView textView;
        }
    }

    /**
     * mcc子菜单适配器
     */
    private class SubMccAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reads the field on every call, so after subMccList is reassigned the adapter shows
            // the new list.
            return subMccList.size();
        }

        @Override
        public Object getItem(int position) {
            return subMccList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SubMccViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainBusChangeChooseActivity.this).inflate(R.layout.listitem_mainbuss_item, null);
                viewHolder = new SubMccViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.ip_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SubMccViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(subMccList.get(position).getSubMccName());

            // Each bind sets a new listener that captures the current position, so a recycled row
            // reports the item it now shows.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the selected top-level code together with the tapped sub-name. The
                    // result code passed is OpenMposThirdActivity.mainBusRequestCode.
                    intent.putExtra("mccno",selectedMccNo);
                    intent.putExtra("subMccName",subMccList.get(position).getSubMccName());
                    setResult(OpenMposThirdActivity.mainBusRequestCode,intent);
                    finish();
                }
            });
            return convertView;
        }

        class SubMccViewHolder {
            private TextView textView;
        }


    }

}
