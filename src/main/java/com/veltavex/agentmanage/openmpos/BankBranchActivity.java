/*
 * Collects a bank, province, city and keyword for a bank-branch search and hands them to
 * BankBranchResultActivity. The province and city fields launch AreaChooseActivity for a result.
 * onActivityResult tells the two answers apart by result code, stores the Province or City and
 * shows its name. A new province clears the chosen city, whose list depends on the province id.
 * Search needs a province, while the city is optional.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.City;
import com.veltavex.extend.entity.Province;
import com.veltavex.tools.utils.ToastUtils;

public class BankBranchActivity extends BaseActivity{

    /**
     * These codes serve both as request codes when launching the chooser and as the result codes
     * it returns; onActivityResult matches only the result code.
     */
    public static int PROVINCE_REQUEST = 1;
    public static int CITY_REQUEST = 2;

    TextView textTitleCenter;
    ImageButton imageTitleBack;

    EditText editBank;
    EditText editProvince;
    EditText editCity;
    EditText editKeyword;
    Button absSearch;

    /**
     * Null until a province is picked; the city and search actions refuse to proceed while it is
     * null.
     */
    private Province province;
    private City city;
    private String bankName;
    private String bankId;
    private String bankType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankbranch);
        ButterKnife.bind(this);
        initView();
    }

    private void initView()
    {
        textTitleCenter.setText("开户行查询");
        // bankType and bankId are only passed on to the search, and bankName is only shown.
        // Reading "type" this way requires the intent to carry extras.
        bankType = getIntent().getExtras().getString("type");
        bankName = getIntent().getStringExtra("bankName");
        bankId = getIntent().getStringExtra("bankId");

        editBank.setText(bankName);

    }

    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_province:
                intent = new Intent(BankBranchActivity.this, AreaChooseActivity.class);
                intent.putExtra("type", "province");
                // provid 0 is sent for the province list, where the chooser does not use it.
                intent.putExtra("provid", 0);
                startActivityForResult(intent, PROVINCE_REQUEST);
                break;
            case R.id.edit_city:
                if (province != null) {
                    intent = new Intent(BankBranchActivity.this, AreaChooseActivity.class);
                    intent.putExtra("type", "city");
                    // The chooser sends this id as provid to fetch only this province's cities.
                    intent.putExtra("provid", province.getProvId());
                    startActivityForResult(intent, CITY_REQUEST);
                } else {
                    ToastUtils.show(this, "请选择省份");
                }
                break;
            case R.id.abs_search:
                if (province != null) {
                    intent = new Intent(BankBranchActivity.this, BankBranchResultActivity.class);
                    intent.putExtra("type", bankType);
                    intent.putExtra("bankid", bankId);
                    intent.putExtra("provid", province.getProvId());
                    // With no city chosen, an empty string is sent for cityid.
                    intent.putExtra("cityid", city == null ? "" : city.getCityId());
                    intent.putExtra("keyword", editKeyword.getText().toString().trim());

                    startActivity(intent);
                } else {
                    ToastUtils.show(this, " 请选择开户省份");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled chooser returns a code that matches neither branch, so data, which may then
        // be null, is not read.
        if (resultCode == PROVINCE_REQUEST) {
            // 获取省份，并清空城市
            province = (Province) data.getSerializableExtra("province");
            editProvince.setText(province.getProvinceName());
            // Both the city text and the city field are cleared here.
            city = null;
            editCity.setText("");
        } else if (resultCode == CITY_REQUEST) {
            // 获取城市
            city = (City) data.getSerializableExtra("city");
            editCity.setText(city.getCityName());
        }
    }
}
