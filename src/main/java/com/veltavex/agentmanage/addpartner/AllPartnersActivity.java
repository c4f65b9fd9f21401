/*
 * Shows the user's partners on two pages, a verified and an unverified team fragment, in a
 * ViewPager under a pair of tab buttons. selectTab is the single place that records the chosen
 * tab, restyles both headers and moves the pager. It is called from tab taps, page swipes and once
 * at start, which keeps header and page in step. On creation one POST asks for the customer list,
 * and only the verified and unverified totals from its reply are shown beside the tab labels.
 * Other taps open a ranking web page with the stored agent id, close the screen, or start a filter
 * screen from the verified fragment.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FragmentListAdapter;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.jhfx.TeamUnverifiedFragment;
import com.veltavex.agentmanage.drawcash.jhfx.TeamVerifiedFragment;
import com.veltavex.agentmanage.mposarea.lightningtreasure.PartnerFiltrateActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPartnersActivity extends BaseActivity {

    /**
     * Filled by the view binder in ButterKnife.bind; layout is the pager and rl_phb the ranking
     * row.
     */
    TextView textTitleCenter;
    TextView tv_attestation_num;
    TextView tv_unverified_num;
    Toolbar toolbar;
    ImageView imgLine;
    ImageView imgLine2;
    ViewPager layout;
    RelativeLayout rl_phb;

    /**
     * Reassigned in instantiateItem to whatever the pager uses at page 0, so search results reach
     * the instance on screen.
     */
    private TeamVerifiedFragment verifiedFragment;
    private TeamUnverifiedFragment unverifiedFragment;
    /**
     * Layout id of the active tab button, either btn_Companyagent or btn_Personalagent; set only
     * by selectTab.
     */
    private int selectedTabId;
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * A LinkedHashMap keeps insertion order, so its values list puts the verified fragment at page
     * 0 and the unverified one at page 1. These are the positions selectTab and onPageSelected
     * assume.
     */
    private LinkedHashMap<Integer, Fragment> fragmentMap;
    /**
     * Both maps are keyed by tab button id and give that tab's label and underline to
     * updateTabStyles.
     */
    private HashMap<Integer, TextView> tabTextViews;
    private HashMap<Integer, ImageView> tabLineViews;
    private FragmentListAdapter pagerAdapter;
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allpartners);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        initViews();
        loadPartnerList();
    }

    private void initViews() {
        textTitleCenter.setText("全部");

        verifiedFragment = new TeamVerifiedFragment();
        unverifiedFragment = new TeamUnverifiedFragment();
        tabLayouts = new ArrayList<>();
        // The findViewById results are cast, so these ids must be RelativeLayouts in
        // activity_allpartners or a ClassCastException is thrown here.
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_Companyagent));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_Personalagent));
        fragmentMap = new LinkedHashMap<>();
        fragmentMap.put(R.id.btn_Companyagent, verifiedFragment);
        fragmentMap.put(R.id.btn_Personalagent, unverifiedFragment);
        tabTextViews = new HashMap<>();
        tabLineViews = new HashMap<>();
        tabTextViews.put(R.id.btn_Companyagent, (TextView) findViewById(R.id.txt_Companyagent));
        tabLineViews.put(R.id.btn_Companyagent, (ImageView) findViewById(R.id.img_line));
        tabTextViews.put(R.id.btn_Personalagent, (TextView) findViewById(R.id.txt_Personalagent));
        tabLineViews.put(R.id.btn_Personalagent, (ImageView) findViewById(R.id.img_line2));

        ArrayList<Fragment> list = new ArrayList<>(fragmentMap.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Whatever fragment the adapter returns for position 0 becomes verifiedFragment,
                // even when it is not the instance created above.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    verifiedFragment = (TeamVerifiedFragment) fragment;
                }
                return fragment;
            }
        };
        layout.setAdapter(pagerAdapter);
        layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe is mapped back to a tab id so the headers restyle exactly as after a
                // tap.
                currentPosition = position;
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_Companyagent);
                        break;
                    case 1:
                        selectTab(R.id.btn_Personalagent);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts on the verified tab, which also gives selectedTabId its first value.
        selectTab(R.id.btn_Companyagent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phb:
                openWebPage("http://ranking.example/ranking/partnersList.html");
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_Companyagent:
            case R.id.btn_Personalagent:
                // A tap on the tab that is already active does nothing.
                if (selectedTabId == view.getId())
                    return;

                selectTab(view.getId());
                break;
            case R.id.liear_search:
                // Search works only on the verified tab. Starting it through the fragment with
                // request code 1 delivers the result to that fragment's onActivityResult.
                if (selectedTabId == R.id.btn_Companyagent) {
                    Intent searchIntent = new Intent(this, PartnerFiltrateActivity.class);
                    verifiedFragment.startActivityForResult(searchIntent, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends the stored agent id (empty if none was saved) and the device type as a query string,
     * so urlWebUrl must not already carry one. For example, an id of 42 gives
     * page?agentId=42&devicetype=Android.
     */
    public void openWebPage(String urlWebUrl) {
        String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        Intent intent = new Intent(this, UploadPixWebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", urlWebUrl + "?agentId=" + agentid + "&devicetype=Android");
        startActivity(intent);
    }

    /**
     * Records the tab, restyles both headers, then scrolls the pager with animation. An unknown id
     * leaves both headers unselected and the page where it is.
     */
    private void selectTab(int tabId) {
        selectedTabId = tabId;

        updateTabStyles(tabId);
        switch (tabId) {
            case R.id.btn_Companyagent:
                layout.setCurrentItem(0, true);
                break;
            case R.id.btn_Personalagent:
                layout.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    /**
     * Walks every tab so the one losing selection is reset too. The chosen tab gets a black 17sp
     * label, a 13sp count and a visible underline; the other gets grey at 14sp and 11sp, with its
     * underline set to GONE so it takes no space.
     */
    private void updateTabStyles(int selectTabId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout tabButton = tabLayouts.get(i);
            boolean isSelect = tabButton.getId() == selectTabId;
            switch (tabButton.getId()) {
                case R.id.btn_Companyagent:
                    tabTextViews.get(tabButton.getId()).setTextColor(
                            getResources().getColor(isSelect ? R.color.black : R.color.color_999999));
                    tabTextViews.get(tabButton.getId()).setTextSize(isSelect ? 17 : 14);
                    tv_attestation_num.setTextColor(
                            getResources().getColor(isSelect ? R.color.black : R.color.color_999999));
                    tv_attestation_num.setTextSize(isSelect ? 13 : 11);
                    tabLineViews.get(tabButton.getId()).setVisibility(isSelect ? View.VISIBLE : View.GONE);
                    break;
                case R.id.btn_Personalagent:
                    tabTextViews.get(tabButton.getId()).setTextSize(isSelect ? 17 : 14);
                    tabTextViews.get(tabButton.getId()).setTextColor(
                            getResources().getColor(isSelect ? R.color.black : R.color.color_999999));
                    tv_unverified_num.setTextColor(
                            getResources().getColor(isSelect ? R.color.black : R.color.color_999999));
                    tv_unverified_num.setTextSize(isSelect ? 13 : 11);
                    tabLineViews.get(tabButton.getId()).setVisibility(isSelect ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * Asks for page 1 with 10 rows, an empty keyword, realAuth Y and issecret 0, under what code
     * 1, the only code requestListener handles; the reply handler uses only the two totals.
     */
    private void loadPartnerList() {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
        request.add("page", "1");
        request.add("rows", "10");
        request.add("keyword", "");
        request.add("realAuth", "Y");
        request.add("issecret", "0");
        // 异步请求和添加到请求队列
        request(1, request, requestListener, true, true);
    }

    /**
     * Handler HTTP response callback.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String str = response.get();
            Logger.json(str);
            if (what == 1) {
                try {
                    JSONObject jo = new JSONObject(str);
                    int state = jo.optInt("rtState");
                    String msg = jo.optString("rtMsrg");

                    // For state 0, rtData is read as text and parsed again, and realauthY and
                    // realauthN fill the two counts. Any other state only shows rtMsrg and leaves
                    // the counts as they were.
                    if (state == 0) {
                        String data = jo.optString("rtData");
                        JSONObject jd = new JSONObject(data);

                        // optString yields an empty string for a missing key, which blanks the
                        // label instead of failing.
                        String y = jd.optString("realauthY");
                        String n = jd.optString("realauthN");
                        tv_attestation_num.setText(y);
                        tv_unverified_num.setText(n);
                    } else
                        ToastUtils.show(AllPartnersActivity.this, msg);
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the counts stay unchanged.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
