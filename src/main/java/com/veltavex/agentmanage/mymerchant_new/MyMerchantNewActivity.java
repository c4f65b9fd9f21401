/*
 * Shows the user's products as a sectioned three-column grid and opens a per-category chart screen
 * when an entry is picked. onCreate binds the views, builds the grid and adapter, then posts a
 * request for the category list. The response callback rebuilds the shared products list, inserts
 * a title entry before each run of equal prdtId values, and notifies the adapter. The span lookup
 * and the adapter callback both read that same list, so titles and items must stay in the order
 * the insertion loop produces.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.AdapterCallback;
import app.adapter.ProductAdapter;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ProductData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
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

/**
 * <p>Description:我的用户</p>
 */

public class MyMerchantNewActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView rwProduct;
    Toolbar toolbar;
    private List<ProductData> products;
    private ProductAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Read once in setupViews with a default of "N". "Y" keeps every product from the response,
     * and any other value drops entries whose prdtId is "10".
     */
    private String cateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymerchant_new);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        setupViews();
        requestProductList();
    }

    private void setupViews() {
        textTitleCenter.setText("我的用户");
        cateSwitch= (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");

        products = new ArrayList<>();
        // Three columns per row; the span lookup below decides whether an entry fills the row or
        // one cell.
        layoutManager = new GridLayoutManager(this, 3);
        // An entry spans 3 when it is first or its prdtId differs from the previous entry's, which
        // after title insertion holds for each title entry. For example, ids A,A,B become
        // tA,A,A,tB,B with spans 3,1,1,3,1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    // Titles carry their group's prdtId, so the first product after a title
                    // compares equal and gets a single cell.
                    if (products.get(position).getPrdtId().equals(products.get(position - 1).getPrdtId())) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            }
        });
        rwProduct.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(this, products, new AdapterCallback() {

            @Override
            public void onPositionMoved(int type, int position) {
                String cateFlag = products.get(position).getCateFlag();
                if (cateFlag.equals("2") || cateFlag.equals("8") || cateFlag.equals("9") || cateFlag.equals("14") || cateFlag.equals("15") || cateFlag.equals("16")) {
                    Intent intent = new Intent(MyMerchantNewActivity.this, MerchantChartActivity.class);
                    intent.putExtra("cateFlag", cateFlag);
                    startActivity(intent);
                } else if(cateFlag.equals("12")){
                    Intent intent = new Intent(MyMerchantNewActivity.this, KaoLaMerchantChartActivity.class);
                    startActivity(intent);
                }else if (!cateFlag.equals("XYK")&&!cateFlag.equals("YLYSF")) {
                    if (cateFlag.equals("SDB") || cateFlag.equals("SDBMAX")||"10".equals(cateFlag)||"11".equals(cateFlag)) {
                        Intent intent = new Intent(MyMerchantNewActivity.this, MerchantChartActivity.class);
                        intent.putExtra("cateFlag", cateFlag);
                        startActivity(intent);
                    }
                    else if(cateFlag.equals("13")){
                        Intent intent = new Intent(MyMerchantNewActivity.this, MposSaleMerchantChartActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MyMerchantNewActivity.this, SmallMarketMerchantChartActivity.class);
                    intent.putExtra("cateFlag", cateFlag);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemUpdated(int position, Object item) {

            }

            @Override
            public void onItemInserted(int position, Object item) {

            }
        });
        rwProduct.setAdapter(adapter);
    }

    /**
     * Posts to the category list endpoint with request id 1; the reply is handled by
     * responseCallback.
     */
    private void requestProductList() {
        Request<String> request = NoHttp.createStringRequest("https://api.agent-portal.example/crmapi_v30/core/funcs/prdt/product/getCateListInfo",
                RequestMethod.POST);
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // rtState -1 triggers an automatic re-login, 0 carries the product data, and any
                // other value shows rtMsrg as a toast.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    autoLogin(MyMerchantNewActivity.this);
                } else if (rtState == 0) {
                    String listData = jsonObject.optString("listData");
                    JSONArray jsonArray = new JSONArray(listData);
                    // Cleared after listData parses as an array, so a repeated request replaces
                    // the list instead of appending to it.
                    products.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Both branches build the same entry; they differ only in whether a
                        // product with prdtId "10" is skipped.
                        if("Y".equals(cateSwitch)){
                            ProductData productData = new ProductData();
                            productData.setCategoryName(jsonObject1.optString("categoryName"));
                            productData.setCateId(jsonObject1.optString("cateId"));
                            productData.setCateImagePath(jsonObject1.optString("cateImagePath"));
                            productData.setPrdtImage(jsonObject1.optString("prdtImage"));
                            productData.setPrdtName(jsonObject1.optString("prdtName"));
                            productData.setPrdtId(jsonObject1.optString("prdtId"));
                            productData.setCateFlag(jsonObject1.optString("cateFlag"));
                            products.add(productData);
                        }else{
                            String prdtId = jsonObject1.optString("prdtId");
                            if(!"10".equals(prdtId)){
                                ProductData productData = new ProductData();
                                productData.setCategoryName(jsonObject1.optString("categoryName"));
                                productData.setCateId(jsonObject1.optString("cateId"));
                                productData.setCateImagePath(jsonObject1.optString("cateImagePath"));
                                productData.setPrdtImage(jsonObject1.optString("prdtImage"));
                                productData.setPrdtName(jsonObject1.optString("prdtName"));
                                productData.setPrdtId(jsonObject1.optString("prdtId"));
                                productData.setCateFlag(jsonObject1.optString("cateFlag"));
                                products.add(productData);
                            }
                        }
                    }
                    Logger.d(products.size());
                    // 在每组产品前插入一个标题项
                    for (int i = 0; i < products.size(); i++) {
                        // Inserting at i shifts the current product to i+1, so the next pass
                        // compares it with its own title, whose prdtId matches, and moves on. A
                        // title is therefore added only at the start of each run of equal prdtId.
                        // Non-adjacent products with the same id get separate titles, as in A,B,A
                        // becoming tA,A,tB,B,tA,A.
                        if (i == 0) {
                            ProductData productData = new ProductData();
                            productData.setTitle(true);
                            // The title copies name, image and id from the product that opens its
                            // group.
                            productData.setPrdtName(products.get(i).getPrdtName());
                            productData.setPrdtImage(products.get(i).getPrdtImage());
                            productData.setPrdtId(products.get(i).getPrdtId());
                            products.add(0, productData);
                        } else if (!products.get(i).getPrdtId().equals(products.get(i - 1).getPrdtId())) {
                            ProductData productData = new ProductData();
                            productData.setTitle(true);
                            productData.setPrdtName(products.get(i).getPrdtName());
                            productData.setPrdtImage(products.get(i).getPrdtImage());
                            productData.setPrdtId(products.get(i).getPrdtId());
                            products.add(i, productData);
                        }
                    }
                    Logger.d(products.size());
                    // Refreshes the whole grid. The span lookup reads the same list, so it sees
                    // the inserted titles on the next layout.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(MyMerchantNewActivity.this, rtMsrg);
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
     * Called by the back button's debounced listener; views with any other id are ignored.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.image_title_back) {
            finish();

        }
    }


}
