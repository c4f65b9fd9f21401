/*
 * Lets the user pick a main business category in two steps. A POST request sends the cateid extra,
 * and the response is parsed into mccList, with each entry's sub entries. The left list shows the
 * entries and the right list shows the sub entries of the selected one. Picking a sub entry, or an
 * entry that has none, returns mccno and subMccName through setResult with
 * OpenMposThirdActivity.mainBusRequestCode and closes the screen. The title's right-hand view
 * opens MainBusSearchActivity with the whole mccList, and a pick made there is forwarded
 * unchanged. mccList, subMccList and mccNo are shared by the callback and both adapters, which
 * read them on every redraw.
 */
package com.veltavex.agentmanage.openmpos;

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

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MCC;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainBusChooseActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView listviewMenu;
    ListView listviewItem;

    /**
     * Category id taken from the launching intent's cateid extra in initViews and sent as the
     * request's cateid parameter, so it must be set before requestMccList runs.
     */
    private String cateId;
    private ArrayList<MCC> mccList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private ItemAdapter itemAdapter;
    /**
     * Sub entries of the currently selected entry. ItemAdapter reads this field on each call, so
     * reassigning it and then calling notifyDataSetChanged switches what the right list shows.
     */
    private List<MCC.MccSubBean> subMccList;
    /**
     * mcc code of the selected entry, returned as mccno when a sub entry is picked in ItemAdapter.
     */
    private String mccNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainbuschoose);
        ButterKnife.bind(this);
        // initViews reads cateId and creates both adapters before requestMccList runs, because the
        // request uses cateId and its callback calls notifyDataSetChanged on both adapters.
        initViews();
        requestMccList();
    }

    private void initViews() {
        cateId = getIntent().getStringExtra("cateid");
        textTitleCenter.setText("主营业务");

        menuAdapter = new MenuAdapter();
        listviewMenu.setAdapter(menuAdapter);
        listviewMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        subMccList = new ArrayList<>();
        itemAdapter = new ItemAdapter();
        listviewItem.setAdapter(itemAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MainBusSearchActivity sets mainBusRequestCode as its result code rather than a standard
        // result constant, and this check matches on that code.
        if (resultCode == OpenMposThirdActivity.mainBusRequestCode) {
            mccNo = data.getExtras().getString("mccno");
            String subMccName = data.getExtras().getString("subMccName");
            Intent intent = new Intent();
            intent.putExtra("mccno", mccNo);
            intent.putExtra("subMccName", subMccName);
            // The pick is sent on with the same keys and result code, so whatever launched this
            // screen receives it as if it had been chosen here.
            setResult(OpenMposThirdActivity.mainBusRequestCode, intent);
            finish();
        }
    }

    private void requestMccList() {

        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/mccmanage/getMccManageList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("cateid", cateId);
        request(1, request, callback, true, true);
    }

    /**
     * Handles the list response. rtState -1 triggers autoLogin, 0 carries the entries in rtData,
     * and any other value shows rtMsrg in a toast. A JSONException is only printed.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            com.orhanobut.logger.Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {

                    autoLogin(MainBusChooseActivity.this);

                } else if (rtState == 0) {

                    // getJSONArray throws if rtData is missing, which reaches the catch below
                    // before anything is added to mccList.
                    JSONArray array = jsonObject.getJSONArray("rtData");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        MCC mcc = new MCC();
                        // The first entry starts selected, so MenuAdapter highlights it and its
                        // sub entries fill the right list below.
                        if (i == 0) {
                            mcc.setSelect(true);
                        }
                        String strMcc = object.optString("mcc");
                        mcc.setMcc(strMcc);
                        mcc.setMccDesc(object.optString("mccDesc"));
                        mcc.setMccName(object.optString("mccName"));

                        String mccSub = object.optString("mccSub");
                        // mccSub is read as text and parsed again, so it can arrive as an array or
                        // as a string holding one. A missing or null mccSub gives an empty list,
                        // so every MCC built here has a non-null sub list.
                        JSONArray jsonArrayMccSub = object.isNull("mccSub") ? new JSONArray() : new JSONArray(mccSub);
                        List<MCC.MccSubBean> mccSubBeanList = new ArrayList<>();
                        for (int j = 0; j < jsonArrayMccSub.length(); j++) {
                            MCC.MccSubBean subDate = new MCC.MccSubBean();
                            JSONObject subObject = jsonArrayMccSub.optJSONObject(j);
                            String subMccName = subObject.optString("subMccName");
                            subDate.setSubMccName(subMccName);
                            mccSubBeanList.add(subDate);
                        }
                        mcc.setMccSub(mccSubBeanList);
                        mccList.add(mcc);
                    }
                    // The menu is refreshed before the empty check, so an empty rtData still
                    // redraws the left list.
                    menuAdapter.notifyDataSetChanged();
                    if (mccList.isEmpty()) {
                        return;
                    }
                    // Entry 0 is preselected, so its sub entries and its mcc become the current
                    // ones. For example, rtData [A{subs x,y}, B{}] shows x and y on the right with
                    // mccNo set to A's mcc. If entry 0 has no sub entries, mccNo stays unset and
                    // the right list is not refreshed.
                    subMccList = mccList.get(0).getMccSub();
                    if (subMccList != null && subMccList.size() > 0) {
                        mccNo = mccList.get(0).getMcc();
                        itemAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(MainBusChooseActivity.this, rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Bound to the back button and the title's right-hand view. The search screen is started for a
     * result so that onActivityResult can forward its pick.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(MainBusChooseActivity.this, MainBusSearchActivity.class);
                // mccList is passed as a Serializable extra, which the search screen casts back to
                // ArrayList<MCC>, so MCC and its sub entries must be serializable.
                intent.putExtra("mccList", mccList);
                startActivityForResult(intent, OpenMposThirdActivity.mainBusRequestCode);
                break;
        }
    }

    /**
     * Left list with one row per MCC showing its name. The selected entry is drawn in the theme
     * colour on white and the rest on grey.
     */
    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainBusChooseActivity.this).inflate(R.layout.listitem_mainbuss_menu, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.ip_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(mccList.get(position).getMccName());
            if (mccList.get(position).isSelect()) {
                viewHolder.textView.setTextColor(getResources().getColor(R.color.themecolor));
                viewHolder.textView.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.textView.setTextColor(getResources().getColor(R.color.textcolor));
                viewHolder.textView.setBackgroundColor(getResources().getColor(R.color.background_e9e9e9));
            }

            // The listener is set again on every bind, so a recycled row always acts on its
            // current position. Clicking the entry that is already selected does nothing unless it
            // has no sub entries.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MCC.MccSubBean> clickedSub = mccList.get(position).getMccSub();
                    if (!mccList.get(position).isSelect() || clickedSub == null || clickedSub.size() == 0) {

                        // Only the clicked entry ends up selected, so the highlight moves on the
                        // redraw that follows.
                        for (int i = 0; i < mccList.size(); i++) {
                            if (i == position) {
                                mccList.get(position).setSelect(true);
                            } else {
                                mccList.get(i).setSelect(false);
                            }
                        }
                        menuAdapter.notifyDataSetChanged();
                        mccNo = mccList.get(position).getMcc();
                        subMccList = mccList.get(position).getMccSub();
                        // An entry without sub entries is itself the choice: its mccName goes back
                        // as subMccName together with its mcc, and the screen closes. Otherwise
                        // the right list switches to the clicked entry's sub entries.
                        if (subMccList == null || subMccList.size() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("mccno", mccNo);
                            intent.putExtra("subMccName", mccList.get(position).getMccName());
                            setResult(OpenMposThirdActivity.mainBusRequestCode, intent);
                            finish();
                        } else {
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            private TextView textView;
        }
    }


    /**
     * Right list of the sub entries in subMccList. A click returns the current mccNo with the
     * clicked sub entry's name and closes the screen.
     */
    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainBusChooseActivity.this).inflate(R.layout.listitem_mainbuss_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.ip_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(subMccList.get(position).getSubMccName());
            // The listener is replaced on every bind, so a recycled row returns the sub entry now
            // at its position.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("mccno", mccNo);
                    intent.putExtra("subMccName", subMccList.get(position).getSubMccName());
                    setResult(OpenMposThirdActivity.mainBusRequestCode, intent);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView textView;
        }
    }
}
