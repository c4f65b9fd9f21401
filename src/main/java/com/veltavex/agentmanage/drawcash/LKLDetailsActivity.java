/*
 * Shows an income breakdown for a bill type and date passed in the launching Intent. onCreate
 * binds the views, reads the billtype, datetype and date extras, and posts them to the
 * income-detail endpoint. The response callback shows the total and builds two groups of
 * DetailsInfo rows, one for numeric trade codes and one for lettered codes. DetailsAdapter
 * flattens these groups into a single ListView of header and item rows, and each item row shows
 * its amount's share of the total as a percentage. The 明细 title button passes date and dateType to
 * SProfitDetailListActivity through a sticky EventBus post.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.extend.entity.DetailsInfoType;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.NumberUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入明细页面
 */
public class LKLDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by LKLDetailsActivity$$ViewBinder during ButterKnife.bind and set to
     * null again on unbind, so they hold views only after binding in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView lv;
    LinearLayout linearEmpty;
    TextView tvTotalAmt;

    /**
     * Parameters sent with the income-detail request; date and dateType are also handed on by the
     * 明细 button.
     */
    private String billType = "";
    private String dateType = "";
    private String date = "";
    /**
     * Total from the latest successful response; the adapter divides each row's amount by it.
     */
    private String totalAmt = "";
    /**
     * Cleared and refilled with exactly two groups on each successful parse.
     */
    private List<DetailsInfoType> infoTypes;
    /**
     * Created once in initData and posted as the sticky event; each tap on 明细 appends to this same
     * list.
     */
    private List<String> pendingParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lkldetails);
        // Binding must come before initData, which writes to textTitleCenter and textTitleRight.
        ButterKnife.bind(this);
        initData();
        // Sent after initData so the three parameters already hold the values from the extras.
        requestDetails();
    }

    private void initData() {
        textTitleCenter.setText("收入详情");
        textTitleRight.setText("明细");

        infoTypes = new ArrayList<>();
        pendingParams = new ArrayList<>();
        //1.接收参数
        Bundle bundle = this.getIntent().getExtras();
        // A null or empty Bundle leaves all three parameters as empty strings. Otherwise each key
        // is read as is, so a missing key yields null.
        if (bundle != null && bundle.size() > 0) {
            billType = bundle.getString("billtype");
            dateType = bundle.getString("datetype");
            date = bundle.getString("date");
        }
    }

    public void onViewClicked(View view) {
        // Both title views share this handler and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The list holds date and then dateType, in that order, and is handed to
                // EventBus.getDefault().postSticky before the detail list screen starts.
                pendingParams.add(date);
                pendingParams.add(dateType);
                // EventBus keeps a sticky event after posting it, so the screen started next can
                // still receive this list when it registers.
                EventBus.getDefault().postSticky(pendingParams);
                ActivityLauncher.launch(LKLDetailsActivity.this, null, SProfitDetailListActivity.class);
                break;
        }
    }

    /**
     * 请求明细数据
     */
    private void requestDetails() {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/rept/report/getAgentIncomeDetail";
        // The three values are added to the POST under the same keys they were read from the
        // extras with.
        Request<String> request1 = NoHttp.createStringRequest(url, RequestMethod.POST);
        request1.add("date", date);
        request1.add("datetype", dateType);
        request1.add("billtype", billType);
        // The what value 1 is how onSucceed recognises this request's response; any other what is
        // ignored there.
        request(1, request1, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // rtState decides the outcome: 0 fills the screen, 1 shows the server's rtMsrg
                    // as a toast, -1 calls autoLogin, and any other value does nothing. optInt
                    // reads a missing rtState as 0.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        //1.解析rtData
                        String rtData = jsonObject.optString("rtData");
                        // optString turns the nested rtData object back into text, which is parsed
                        // again here. A missing rtData gives an empty string, which makes this
                        // constructor throw into the catch below.
                        JSONObject object = new JSONObject(rtData);
                        //获取totalAmt
                        totalAmt = object.optString("totalAmt");
                        tvTotalAmt.setText(totalAmt);
                        //2.解析listData
                        String listData = jsonObject.optString("listData");
                        JSONArray array = new JSONArray(listData);
                        infoTypes.clear();

                        // Both groups are built and added on every response, even when the loop
                        // puts no item in one. The first header carries the request date as its
                        // second text; the second header carries an empty one.
                        DetailsInfoType saler = new DetailsInfoType("终端类型", date);
                        DetailsInfoType tradeType = new DetailsInfoType("交易类型", "");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String amount = obj.optString("amount");
                            String tradeType1 = obj.optString("tradeType");
                            String tradeTypeDesc = obj.optString("tradeTypeDesc");
                            // Each entry goes into at most one group by its tradeType code: the
                            // numeric codes here go to the first group and the lettered codes
                            // below to the second. An entry with any other code, or with no
                            // tradeType, is dropped.
                            if ("8".equals(tradeType1) || "2".equals(tradeType1) || "9".equals(tradeType1) ||
                                    "11".equals(tradeType1) || "10".equals(tradeType1) || "13".equals(tradeType1) ||
                                    "14".equals(tradeType1) || "15".equals(tradeType1) || "16".equals(tradeType1)) {
                                DetailsInfo info = new DetailsInfo();
                                info.setAmount(amount);
                                info.setTradeType(tradeType1);
                                info.setTradeTypeDesc(tradeTypeDesc);
                                saler.addItem(info);
                            }

                            if ("SK_D".equals(tradeType1) || "SK_C".equals(tradeType1) || "TK".equals(tradeType1) || "ZFB".equals(tradeType1) || "WX".equals(tradeType1)) {
                                DetailsInfo info1 = new DetailsInfo();
                                info1.setAmount(amount);
                                info1.setTradeTypeDesc(tradeTypeDesc);
                                info1.setTradeType(tradeType1);
                                tradeType.addItem(info1);
                            }
                        }
                        infoTypes.add(saler);
                        infoTypes.add(tradeType);

                        // A fresh adapter is set for each response and is given the totalAmt it
                        // divides by.
                        DetailsAdapter adapter = new DetailsAdapter(LKLDetailsActivity.this, infoTypes, totalAmt);
                        lv.setAdapter(adapter);
                    } else if (rtState == 1) {
                        ToastUtils.show(LKLDetailsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(LKLDetailsActivity.this);
                    }
                } catch (JSONException e) {
                    // Any JSON error in the success path ends here, including a listData that is
                    // not an array. Views already updated before the error, such as tvTotalAmt,
                    // keep their new values.
                    e.printStackTrace();
                    ToastUtils.show(LKLDetailsActivity.this, "加载失败请稍后再试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Network or HTTP failures show the same toast as a parse error.
            ToastUtils.show(LKLDetailsActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * Flattens the DetailsInfoType groups into one run of positions. Each group takes group.size()
     * consecutive positions; its first position is shown as a header row and the rest as
     * DetailsInfo rows.
     */
    public class DetailsAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<DetailsInfoType> infoTypes;
        private String totalAmount;

        public DetailsAdapter(Context context, List<DetailsInfoType> data, String totalAmount) {
            this.infoTypes = data;
            this.totalAmount = totalAmount;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int totalCount = 0;
            // With a null group list the count is 0, so the ListView shows no rows.
            if (infoTypes != null) {
                for (DetailsInfoType group : infoTypes) {
                    totalCount += group.size();
                }
            }
            return totalCount;
        }

        @Override
        public Object getItem(int position) {
            if (infoTypes == null || position < 0 || position > getCount())
                return null;

            // index is the first position of the current group. For example, with group sizes 3
            // and 2, position 4 skips the first group because 4 - 0 is not below 3. index then
            // becomes 3, and 4 - 3 = 1 returns item 1 of the second group.
            int index = 0;
            for (DetailsInfoType group : infoTypes) {
                int count = group.size();

                if (position - index < count)
                    return group.getItem(position - index);

                index += count;
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The view type chooses both the layout and which ViewHolder fields are set. Because
            // of getViewTypeCount and getItemViewType, the ListView reuses a recycled view only
            // for rows of its own type.
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    ViewHolder holder = null;
                    if (convertView == null) {
                        holder = new ViewHolder();

                        convertView = inflater.inflate(R.layout.header, null);

                        holder.typeText = (TextView) convertView
                                .findViewById(R.id.tv_type);
                        holder.dateText = (TextView) convertView
                                .findViewById(R.id.tv_date);

                        convertView.setTag(holder);
                    } else
                        holder = (ViewHolder) convertView.getTag();

                    // The header's item is expected to be a list whose first string is the group's
                    // name and whose second is its date text.
                    List<String> strs = (List<String>) getItem(position);

                    holder.typeText.setText(strs.get(0));
                    holder.dateText.setText(strs.get(1));
                    break;
                case 1:
                    ViewHolder holder1 = null;
                    if (convertView == null) {
                        holder1 = new ViewHolder();

                        convertView = inflater.inflate(R.layout.item_details_info, null);

                        holder1.typeImage = (ImageView) convertView
                                .findViewById(R.id.iv_type_img);
                        holder1.typeName = (TextView) convertView
                                .findViewById(R.id.tv_type_name);
                        holder1.account = (TextView) convertView
                                .findViewById(R.id.tv_account);
                        holder1.percentage = (TextView) convertView
                                .findViewById(R.id.tv_percentage);
                        convertView.setTag(holder1);
                    } else
                        holder1 = (ViewHolder) convertView.getTag();

                    DetailsInfo strs1 = (DetailsInfo) getItem(position);

                    String typeDesc = strs1.getTradeTypeDesc();
                    String type1 = strs1.getTradeType();
                    String account = strs1.getAmount();
                    holder1.typeName.setText(typeDesc);
                    holder1.account.setText(account);

                    // Both helpers parse totalAmount and account as doubles, and both return 0
                    // when the total is 0.
                    double pEAccount1 = roundedPercent(totalAmount, account);//四舍五穿
                    double pEAccount = ratioPercent(totalAmount, account);

                    //根据金额比较显示
                    if (pEAccount1 <= 0.1 && pEAccount1 > 0d) {
                        holder1.percentage.setText("0.1%");
                    } else {
                        holder1.percentage.setText(pEAccount1 + "%");
                    }

                    // Codes share colours in sets: 8, 13 and SK_C use header6; 2, 15 and SK_D use
                    // header5; 9, 14 and ZFB use header4; 11, 16 and WX use header1; 10 and TK use
                    // header3.
                    switch (type1) {
                        case "8":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header6);
                            break;
                        case "13":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header6);
                            break;
                        case "SK_C":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header6);
                            break;

                        case "2":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header5);
                            break;
                        case "15":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header5);
                            break;
                        case "SK_D":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header5);
                            break;

                        case "9":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header4);
                            break;
                        case "14":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header4);
                            break;
                        case "ZFB":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header4);
                            break;

                        case "11":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header1);
                            break;
                        case "16":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header1);
                            break;
                        case "WX":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header1);
                            break;

                        case "10":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header3);
                            break;

                        case "TK":
                            holder1.typeImage.setBackgroundResource(R.drawable.background_circle_header3);
                            break;
                    }
                    break;
            }

            return convertView;
        }

        /**
         * One holder class serves both row kinds: header rows fill typeText and dateText, and item
         * rows fill the other four fields.
         */
        private class ViewHolder {
            TextView typeText;  //类型 普通刷卡
            ImageView typeImage; //类型对应的小圆球
            TextView dateText; //日期
            TextView typeName; //类型名称
            TextView account;   //数目
            TextView percentage;  //占比
        }

        @Override
        public int getViewTypeCount() {
            // getItemViewType must stay within 0 for headers and 1 for items to fit this count.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {

            // Positions outside the list count as items.
            if (infoTypes == null || position < 0 || position > getCount())
                return 1;

            // A position is a header exactly when it equals the start index of some group. With
            // group sizes 3 and 2, positions 0 and 3 are headers and positions 1, 2 and 4 are
            // items.
            int index = 0;
            for (DetailsInfoType group : infoTypes) {
                int count = group.size();

                if (position - index == 0)
                    return 0;

                index += count;
            }

            return 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the ListView check isEnabled for each position, so header rows
            // cannot be clicked or selected.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    return false;
                case 1:
                    return true;
            }
            return true;
        }

        /**
         * 计算金额比例
         */
        private double ratioPercent(String totalAmount, String amount) {
            // Both arguments must be numeric text, because parseDouble throws
            // NumberFormatException otherwise.
            double totalAmount1 = Double.parseDouble(totalAmount);
            if (totalAmount1 == 0) {
                return 0;
            }
            // Example: an amount of 25 and a total of 200 give 25 / 200 = 0.125, and times 100
            // that is 12.5.
            double pEAccount = NumberUtils.multiply(Double.parseDouble(amount) / totalAmount1, 100d);
            return pEAccount;
        }

        /**
         * 计算四舍五入金额比例
         */
        private double roundedPercent(String totalAmount, String amount) {
            double totalAmount1 = Double.parseDouble(totalAmount);
            if (totalAmount1 == 0) {
                return 0;
            }
            try {
                // The ratio is requested from NumberUtils.divide at scale 4 before being turned
                // into a percent. For example, 1 of 3 gives a ratio of 0.3333 and a percent of
                // 33.33.
                double ratio = NumberUtils.divide(Double.parseDouble(amount), Double.parseDouble(totalAmount), 4);
                double percent = NumberUtils.multiply(ratio, 100d);
                return percent;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
