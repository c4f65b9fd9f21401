/*
 * Startup screen that queries the agent's status using the company number passed in, then acts on
 * the decrypted reply. onCreate sends the request while a wait dialog is showing, and every
 * success and error path dismisses that dialog first. On a reply, the payload is decrypted with
 * the stored key and its "status" decides the next step: open DFWebActivity on an account or
 * transfer page, ask for consent and permissions before DFAuthenticationActivity, or show a
 * message that closes the screen. Request code 100 links requestRequiredPermissions to
 * onRequestPermissionsResult.
 */
package com.df.tdf.uis.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.baidu.ocr.ui.R;
import com.df.tdf.uis.db.CodeHandler;
import com.df.tdf.uis.db.FlagHandler;
import com.df.tdf.uis.db.TextHandler;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

public class DFInitActivity extends AppCompatActivity {

    /**
     * Read from the launching intent's "c" extra in onCreate, and the query sends its company
     * number, so the intent must carry it.
     */
    private DFRequestParams requestParams;
    String [] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Rebuilt on each check, and only its size is used, to decide whether to ask at all.
     */
    List<String> deniedPermissions = new ArrayList<String>();

    /**
     * If any permission is missing, this asks for the whole permissions array again, not just the
     * missing ones, with code 100, which onRequestPermissionsResult matches. If everything is
     * already granted, it goes straight to DFAuthenticationActivity and closes this screen.
     */
    private void requestRequiredPermissions(){
        deniedPermissions.clear();
        for(int x=0;x<permissions.length;x++){
            if(ContextCompat.checkSelfPermission(this, permissions[x]) != PackageManager.PERMISSION_GRANTED){
                deniedPermissions.add(permissions[x]);
            }
        }
        if(deniedPermissions.size() > 0){
            ActivityCompat.requestPermissions(this, permissions, 100);
        }else {
            Intent intent = new Intent(this, DFAuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Static entry so code outside the instance, given the activity, can route a failed request
     * into the private error handler.
     */
    public static void dispatchRequestError(DFInitActivity activity, LoadingDialog loadingDialog, DFErrorInfo errorInfo){
        activity.onRequestError(loadingDialog, errorInfo);
    }

    /**
     * Dismisses the wait dialog before showing the message dialog, which finishes the activity on
     * either button.
     */
    private void onRequestError(LoadingDialog loadingDialog,DFErrorInfo errorInfo){
        loadingDialog.dismiss();
        showMessageDialog(errorInfo.getErrorMsg());
    }

    /**
     * Dismisses the wait dialog first, so it goes away even if decryption or JSON parsing throws.
     * Any exception is rethrown unchecked, because this runs inside an RxJava lambda that cannot
     * declare checked exceptions.
     */
    private void handleResponse(LoadingDialog loadingDialog,final String encryptData) {
        loadingDialog.dismiss();
        try {
            String descData = DFCrypto.decryptBase64(encryptData,ConfigPrefs.getConfig("df_encryp_tKey","",ContrllerApi.getContext()));
            JSONObject descObj = new JSONObject(descData);
            String status = descObj.getString("status");
            // SUCCESS routes by the stored identify setting: "startWallet" opens the account page
            // and "transferConfirm" the transfer page, both under DomainConfig.sdkUrl.
            if ("SUCCESS".equals(status)) {
                if("startWallet".equals(ConfigPrefs.getConfig("df_identify","",ContrllerApi.getContext()))){
                    Intent intent = new Intent(this, DFWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("df_u", DomainConfig.sdkUrl + "account");
                    startActivity(intent);
                    finish();
                }else if("transferConfirm".equals(ConfigPrefs.getConfig("df_identify","",ContrllerApi.getContext()))){
                    Intent intent = new Intent(this, DFWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("df_u", DomainConfig.sdkUrl + "transfer");
                    startActivity(intent);
                    finish();
                }
            }else if("INIT".equals(status)){
                new DialogBuilder(this)
                        .setTitle(getString(R.string.df_hint))
                        .setMessage(getString(R.string.df_need_author))
                        .setConfirmText(getString(R.string.df_need))
                        .setCancelText(getString(R.string.df_cancel))
                        .setCancelable(false)
                        .setListener(new DialogClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String text) {
                                requestRequiredPermissions();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                finish();
                            }
                        })
                        .show();
            }else {
                // WAIT_AUDIT and CLOSE each show a message through showMessageDialog, which
                // finishes the activity.
                if("WAIT_AUDIT".equals(status)){
                    showMessageDialog(getString(R.string.df_wait));
                }else if("CLOSE".equals(status)){
                    showMessageDialog(getString(R.string.df_close));
                }
            }
        }catch (Throwable throwable){
            throw rethrow(throwable);
        }
    }

    /**
     * Both callbacks call finish, so whichever button is used, this dialog ends the screen.
     */
    private void showMessageDialog(String message){
        new DialogBuilder(this)
                .setTitleRes(R.string.df_hint)
                .setMessage(message)
                .setCancelText(null)
                .setCancelable(false)
                .setListener(new DialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        finish();
                    }


                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                })
                .show();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dfinit);
        requestParams = getIntent().getParcelableExtra("c");

        new FlagHandler().handleFlag(true);
        //创建等待对话框
        WaitDialogBuilder waitDialogBuilder = new WaitDialogBuilder(this);
        waitDialogBuilder.setMessage(getString(R.string.df_common_loading));
        // Created before the request so that both the success lambda and InitErrorCallback receive
        // the same dialog to dismiss.
        LoadingDialog loadingDialog = waitDialogBuilder.show();
        new CodeHandler().handleCode(0);
        // Results are observed on the main thread, and RxLife ties the subscription to this
        // activity so it is dropped when the activity is destroyed.
        RxHttp.RequestJson("api/agent/query")
                .add("agentNo",requestParams.getCompanyNo())
                .asDFSResponse(DFStringData.class)
                .observeOn(AndroidSchedulers
                        .mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(s -> handleResponse(loadingDialog,s), new InitErrorCallback(this,loadingDialog));
        new TextHandler().handleText("1");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(100 == requestCode){
            boolean isAllGrantedSuccess = grantResults.length > 0;
            // Any single denial fails the whole check. An empty grantResults array counts as
            // denied.
            for(int x=0;x<grantResults.length;x++){
                if(grantResults[x] == PackageManager.PERMISSION_DENIED){
                    isAllGrantedSuccess = false;
                }
            }
            if(!isAllGrantedSuccess){
                Toast.makeText(this,getString(R.string.df_prison),Toast.LENGTH_LONG).show();
            }else{
                Intent intent = new Intent(this, DFAuthenticationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Closes this screen whether or not the permissions were granted; on denial the toast
            // is the only feedback.
            finish();
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
