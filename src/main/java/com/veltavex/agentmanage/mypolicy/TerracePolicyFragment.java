/*
 * Shows the agent's policy products in a three-column grid, grouped under header rows, and opens a
 * policy page when an item is tapped. On the first view creation it binds the list, sets up the
 * grid and adapter over the shared productList, then posts a request. The response callback
 * refills that list, inserts a header row before each new product id run and refreshes the
 * adapter. The span rule and the click handler both index productList by adapter position, so both
 * depend on the header rows being in place.
 */
package com.veltavex.agentmanage.mypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.util.ActivityLauncher;
import app.adapter.AdapterCallback;
import app.adapter.ProductAdapter;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.mypolicy.setingpolicy.YsfPolicyActivity;
import com.veltavex.extend.entity.ProductData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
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

public class TerracePolicyFragment extends BaseFragment {
    private View rootView;

    /**
     * Filled by the generated view binder during ButterKnife.bind, so it stays null until
     * onCreateView has bound the layout.
     */
    RecyclerView rwProduct;
    private GridLayoutManager gridLayoutManager;
    private ProductAdapter productAdapter;
    /**
     * Holds product rows and the inserted header rows in server order; the span lookup, the
     * adapter and the click handler all read it by position.
     */
    private List<ProductData> productList;
    /**
     * Read once in initViews; it decides whether entries with prdtId "10" are kept.
     */
    private String policyFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for the life of the fragment instance, so inflation, binding, setup and
        // the network load happen only on the first call; later calls return the same view.
        // initViews must run before loadProducts because the response callback fills the list and
        // notifies the adapter created there.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_terracepolicy, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadProducts();
        }
        return rootView;
    }

    private void initViews() {
        // The flag falls back to "N" when nothing is stored, which makes the response parsing drop
        // entries with prdtId "10".
        policyFlag = (String) SharedPrefs.getPref(getActivity(), SharedPrefs.huifuMaxTypeKey, "N");
        productList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Each row has three spans. Position 0, and any row whose prdtId differs from the row
        // above, takes the whole row, which matches the header rows inserted before every new
        // prdtId run. Rows that share the previous row's prdtId take one span, so products sit
        // three to a row. Example: [header A, A, A, header B, B] gives spans 3, 1, 1, 3, 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else if (productList.get(position).getPrdtId()
                        .equals(productList.get(position - 1).getPrdtId())) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        rwProduct.setLayoutManager(gridLayoutManager);
        // The adapter receives the same productList object that the response callback clears,
        // refills and then announces with notifyDataSetChanged.
        productAdapter = new ProductAdapter(getActivity(), productList, new AdapterCallback() {
            @Override
            public void onItemInserted(int position, Object o) {
                //无实现
            }

            @Override
            public void onItemUpdated(int position, Object o) {
                //无实现
            }

            //某一项被点击
            @Override
            public void onPositionMoved(int identifer, int position) {
                // The position is used directly as a productList index, with header rows included.
                // Every branch of the switch below assigns intent before startActivity.
                Intent intent;
                //获取代理商编号，并用本地保存的密钥计算摘要
                final String agentid = SharedPrefs.getPref(getActivity(), SharedPrefs.agentIdKey, "").toString();
                // The app key falls back to "123" when none is stored. It is combined with the
                // agent id bytes into digest, which only the "12" branch puts into its URL.
                String uid = SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString();
                String digest = ActivityLauncher.digest(agentid.getBytes(), uid.getBytes());
                String cateid = productList.get(position).getCateId();
                String prdtid = productList.get(position).getPrdtId();
                //根据产品类型标识打开对应的政策页面
                String cateFlag = productList.get(position).getCateFlag();
                // Most flags open WebViewActivity with a fixed title and a URL that carries the
                // agent id plus the flag as mactype. Flags not listed fall through to the default
                // branch.
                switch (cateFlag) {
                    case "2":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "传统POS政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "8":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "收款宝政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "13":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "收款宝（19年活动）政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "9":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "智能POS政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "14":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "超级收款宝QM90");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "15":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "传统POS活动版");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "10":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "收钱宝盒政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "11":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "超级收款宝政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid + "&mactype=" + cateFlag);
                        break;
                    case "12":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "考拉畅付政策");
                        // This branch uses a different host, and its query adds the digest
                        // alongside the agent id and mactype.
                        intent.putExtra("url", "https://pay.agentportal.example/html/myPolicy.html?agentid=" + agentid + "&digest=" + digest + "&mactype=" + cateFlag);
                        break;
                    case "16":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "电签扫码POS政策");
                        intent.putExtra("url", "http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=" + agentid
                                + "&mactype=" + cateFlag);
                        break;
                    case "XYK":
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "申卡超市政策");
                        // This page takes only the agent id, with no mactype or product parameter.
                        intent.putExtra("url", "http://mobile.agentportal.example/webpage/funcs/fise/kdprofit/listpolicypage?agentid=" + agentid);
                        break;
                    case "SDB":  //汇付闪电宝政策传递代理商编号与机构产品编号
                        //代理商编号  agentid     机构产品编号   prdtid
                        intent = new Intent(getActivity(), LightningTrePolicyActivity.class);
                        intent.putExtra("agentid", agentid);
                        intent.putExtra("prdtid", prdtid);
                        intent.putExtra("title", "汇付闪电宝政策");
                        intent.putExtra("url", "http://mobile.agentportal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPage?agentid=" + agentid
                                + "&prdtid=" + "10" + "");
                        break;
                    case "SDBMAX":
                        //代理商编号  agentid     机构产品编号   prdtid
                        intent = new Intent(getActivity(), LightningTrePolicyActivity.class);
                        intent.putExtra("agentid", agentid);
                        intent.putExtra("prdtid", prdtid);
                        intent.putExtra("title", "汇付闪电宝MAX政策");
                        intent.putExtra("url", "http://mobile.agentportal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPage?agentid=" + agentid
                                + "&prdtid=" + "11" + "");
                        break;
                    case "YLYSF":
                        // YLYSF opens YsfPolicyActivity with no extras.
                        intent = new Intent(getActivity(), YsfPolicyActivity.class);
                        break;
                    default:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        // For unlisted flags, the item's category name becomes the title, and the
                        // URL passes both the category id and the product id.
                        intent.putExtra("title", productList.get(position).getCategoryName());
                        intent.putExtra("url", "http://mobile.agentportal.example/webpage/funcs/qrpt/qrprofit/urllistpolicy?agentid=" + agentid + "&cateid=" + cateid + "&prdtid=" + prdtid);
                        break;
                }
                startActivity(intent);
            }
        });
        rwProduct.setAdapter(productAdapter);

    }

    /**
     * 加载所有产品数据
     * <p>
     * 1、完成title的插入
     * 2、完成所有数据的加载
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        // Called when the product request answers. rtState selects the outcome: -1 starts an
        // automatic login through a new MyPolicyActivity instance and leaves the list untouched, 0
        // rebuilds the list, and any other value shows rtMsrg as a toast.
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                // A JSONException is only printed. If it comes from the body or from listData, the
                // list stays as it was. If it comes from an entry inside the loop, the list is
                // left cleared and partly filled, and the adapter is not notified.
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    // 重新登录
                    new MyPolicyActivity().autoLogin(getActivity());
                    return;
                } else if (rtState == 0) {
                    String listData = jsonObject.optString("listData");
                    JSONArray jsonArray = new JSONArray(listData);
                    productList.clear();  //每次拿数据之前先把产品列表清空。
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        // With policyFlag "Y" every entry is kept; otherwise entries whose prdtId
                        // is "10" are skipped. Each kept entry gets the policy suffix appended to
                        // its product name, and its cateFlag later drives the click switch.
                        if ("Y".equals(policyFlag)) {
                            ProductData productData = new ProductData();
                            productData.setCategoryName(jsonObject1.optString("categoryName"));
                            productData.setCateId(jsonObject1.optString("cateId"));
                            productData.setCateImagePath(jsonObject1.optString("cateImagePath"));
                            productData.setPrdtImage(jsonObject1.optString("prdtImage"));
                            productData.setPrdtName(jsonObject1.optString("prdtName") + "政策");
                            productData.setPrdtId(jsonObject1.optString("prdtId"));
                            productData.setCateFlag(jsonObject1.optString("cateFlag"));
                            productList.add(productData);
                        } else {
                            String prdtId = jsonObject1.optString("prdtId");
                            if (!"10".equals(prdtId)) {
                                ProductData productData = new ProductData();
                                productData.setCategoryName(jsonObject1.optString("categoryName"));
                                productData.setCateId(jsonObject1.optString("cateId"));
                                productData.setCateImagePath(jsonObject1.optString("cateImagePath"));
                                productData.setPrdtImage(jsonObject1.optString("prdtImage"));
                                productData.setPrdtName(jsonObject1.optString("prdtName") + "政策");
                                productData.setPrdtId(jsonObject1.optString("prdtId"));
                                productData.setCateFlag(jsonObject1.optString("cateFlag"));
                                productList.add(productData);
                            }
                        }
                    }

                    Logger.d(productList.size());
                    //循环添加title产品类型
                    for (int i = 0; i < productList.size(); i++) {
                        // Inserting at i shifts the current item to i+1, where it then compares
                        // equal to its own header, so each run gets exactly one header. The loop
                        // reads size on every pass, so shifted rows are still visited. Example
                        // with ids [A, A, B]: i=0 inserts header A, giving [hA, A, A, B]; i=1 and
                        // i=2 match; i=3 finds B differs from A and inserts hB, giving [hA, A, A,
                        // hB, B]; i=4 matches hB.
                        if (i == 0) {
                            // Headers copy prdtId so the span lookup sees them as the start of
                            // their product's run.
                            ProductData productData = new ProductData();
                            productData.setTitle(true);
                            productData.setPrdtName(productList.get(i).getPrdtName());
                            productData.setPrdtImage(productList.get(i).getPrdtImage());
                            productData.setPrdtId(productList.get(i).getPrdtId());
                            productList.add(0, productData);
                        } else if (!productList.get(i).getPrdtId()
                                .equals(productList.get(i - 1).getPrdtId())) {
                            ProductData productData = new ProductData();
                            productData.setTitle(true);
                            productData.setPrdtName(productList.get(i).getPrdtName());
                            productData.setPrdtImage(productList.get(i).getPrdtImage());
                            productData.setPrdtId(productList.get(i).getPrdtId());
                            productList.add(i, productData);
                        }
                    }
                    Logger.d(productList.size());
                    // Only this branch refreshes the grid; the relogin and error branches leave
                    // the displayed rows unchanged.
                    productAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            //无实现
        }
    };

    private void loadProducts() {
        // The request adds no parameters here; BaseFragment's request sends it with id 1, and the
        // reply is handled by responseListener.
        Request<String> productRequest = NoHttp.createStringRequest("http://crm.paymentapi.example/crmapi_v30/core/funcs/prdt/product/getCateListInfo", RequestMethod.POST);
        request(1, productRequest, responseListener, true, true);
    }
}
