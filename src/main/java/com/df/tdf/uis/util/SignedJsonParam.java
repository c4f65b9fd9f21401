/*
 * Turns an rxhttp POST form into a signed, encrypted request when its body is built. The form's
 * pairs so far are serialised as JSON and encrypted into encryptData. Then version, companyNo and
 * a timestamp are added, and every pair present at that point is signed into signData.
 */
package com.df.tdf.uis.util;

import com.google.gson.Gson;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;
import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;

/**
 * <p>描述：封装好的Json请求，负责将参数转换成Json形式，并加密</p>
 */
@Param(methodName = "RequestJson")
public class SignedJsonParam extends FormParam {

    public SignedJsonParam(String url) {
        super(url, Method.POST);
    }

    @Override
    public RequestBody getRequestBody() {
        // TreeMaps keep keys sorted, which fixes both the JSON field order and the signing order.
        SortedMap<String, Object> attr = new TreeMap<String, Object>();
        SortedMap<String, Object> attr2 = new TreeMap<String, Object>();
        for (KeyValuePair keyValuePair : getKeyValuePairs()) {
            attr.put(keyValuePair.getKey(), keyValuePair.getValue());
        }
        add("encryptData", DFCrypto.encryptBase64(new Gson().toJson(attr), ConfigPrefs.getConfig("df_encryp_tKey", "", ContrllerApi.getContext())));
        add("version", ConfigPrefs.getConfig("df_version", "", ContrllerApi.getContext()));
        add("companyNo", ConfigPrefs.getConfig("df_companyNo", "", ContrllerApi.getContext()));
        add("timeStamp", System.currentTimeMillis());
        // This second pass collects the pairs again after the additions, so the new fields are
        // signed too.
        for (KeyValuePair keyValuePair : getKeyValuePairs()) {
            attr2.put(keyValuePair.getKey(), keyValuePair.getValue());
        }
        // signData is added last, so it is not part of its own signature.
        add("signData", ImageUtil.signParams(attr2).toUpperCase());
        return super.getRequestBody();
    }

}
