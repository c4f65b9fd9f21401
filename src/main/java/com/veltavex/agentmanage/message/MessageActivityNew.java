package com.veltavex.agentmanage.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MessageData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MessageActivityNew extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    ImageView ivGgxx;
    TextView tvGgxx;
    TextView tvDateGgxx;
    TextView tvHintGgxx;
    RelativeLayout rlytGgxx;
    ImageView ivJytz;
    TextView tvJytz;
    TextView tvDateJytz;
    TextView tvHintJytz;
    RelativeLayout rlytJytz;
    ImageView ivYwtz;
    TextView tvYwtz;
    TextView tvDateYwtz;
    TextView tvHintYwtz;
    RelativeLayout rlytYwtz;
    ImageView ivSylshd;
    TextView tvSylshd;
    TextView tvDateSylshd;
    TextView tvHintSylshd;

    private QBadgeView jytzBadge;
    private QBadgeView ywtzBadge;
    private QBadgeView ggxxBadge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        ButterKnife.bind(this);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestMessageDetail();
    }

    /**
     *发送请求 获取消息中心一些基本信息
     */
    private void requestMessageDetail()
    {
        String url= "http://api.service.example/crmapi_v30/core/funcs/msge/message/getMessageDetail";
        Request<String> request= NoHttp.createStringRequest(url,RequestMethod.POST);
        request.setConnectTimeout(30*1000);
        request(1, request, responseListener, true, true);
    }
    HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);
            if(responseStr!=null&&responseStr.length()>0)
            {
                handleMessageResponse(responseStr);
            }
        }
        @Override
        public void onFailed(int what, Response response) {

        }

    };

    /**
     *处理请求回复
     */
    private void handleMessageResponse(String responseStr)
    {
        try{
            JSONObject rtStr=new JSONObject(responseStr);
            int flag=rtStr.optInt("rtState");
            if(ActivityLauncher.checkState(flag,MessageActivityNew.this)){
                if(flag==0){
                    int totalUnread=0;
                    JSONArray rtData=rtStr.optJSONArray("rtData");
                    if(rtData!=null&&rtData.length()>0) {
                        //获取公告消息信息,交易消息信息,业务消息信息
                        for(int i=0;i<rtData.length()-1;i++){
                            JSONObject data=rtData.optJSONObject(i);
                            Gson gson = new Gson();
                            MessageData messageData = gson.fromJson(data.toString(), MessageData.class);
                            if(messageData.getDatas()!=null) {
                                totalUnread+=messageData.getUnRead();
                                updateMessageItem(messageData.getUnRead(), messageData);
                            }
                        }
                        //设置本地总消息数量
                        SharedPrefs.putPref(MessageActivityNew.this,SharedPrefs.dotNumKey,totalUnread);
                        //末尾数据获取首页流水审核公告信息
                        JSONObject datas=rtData.optJSONObject(rtData.length()-1).optJSONObject("datas");
                        if(!TextUtils.isEmpty(datas.optString("title"))){
                            tvHintSylshd.setText(datas.optString("title"));
                        }
                        if(!TextUtils.isEmpty(datas.optString("title"))){
                            tvDateSylshd.setText(datas.optString("auditDate")+" >");
                        }
                    }
                }else {
                    String rtMsrg=rtStr.optString("rtMsrg");
                    ToastUtils.show(rtMsrg);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * 根据消息类型更新消息显示
     * @param messageData
     */
    private void updateMessageItem(int unread,MessageData messageData){
        MessageData.DatasEntity datasEntity=messageData.getDatas();
        int smsType=datasEntity.getSmsType();
        switch (smsType){
            case 0:
                //首页流水审核消息,此处不做消息数量展示
                break;
            case 1:
                //代理商公告消息
                if(ggxxBadge==null){
                    ggxxBadge=new QBadgeView(this);
                }
                ggxxBadge.bindTarget(ivGgxx).setBadgeNumber(unread);
                ggxxBadge.setGravityOffset(0F,0F,true);
                ggxxBadge.setBadgePadding(4.0F,true);
                tvHintGgxx.setText(datasEntity.getTitle());
                tvDateGgxx.setText(datasEntity.getSendTime()+" >");
                break;
            case 2:
                //交易通知消息
                if(jytzBadge==null){
                    jytzBadge=new QBadgeView(this);
                }
                jytzBadge.bindTarget(ivJytz).setBadgeNumber(unread);
                jytzBadge.setGravityOffset(0F,0F,true);
                jytzBadge.setBadgePadding(4.0F,true);
                tvHintJytz.setText(datasEntity.getTitle());
                tvDateJytz.setText(datasEntity.getSendTime()+" >");
                break;
            case 3:
                //业务通知消息
                if(ywtzBadge==null){
                    ywtzBadge=new QBadgeView(this);
                }
                ywtzBadge.bindTarget(ivYwtz).setBadgeNumber(unread);
                ywtzBadge.setGravityOffset(0F,0F,true);
                ywtzBadge.setBadgePadding(4.0F,true);
                tvHintYwtz.setText(datasEntity.getTitle());
                tvDateYwtz.setText(datasEntity.getSendTime()+" >");
                break;
                default:break;
        }

    }
    private void initTitle() {
        textTitleCenter.setText("消息中心");

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.rlyt_ggxx:
                ActivityLauncher.launch(this,null,GongGaoActivity.class);
                break;
            case R.id.rlyt_jytz:
                ActivityLauncher.launch(this,null,JiaoyiMessActivity.class);
                break;
            case R.id.rlyt_ywtz:
                ActivityLauncher.launch(this,null,YeWuActivity.class);
                break;
            default:
                break;
        }
    }
}
