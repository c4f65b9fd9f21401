/*
 * RxHttp parser registered under the name "DFSResponse", matching the asDFSResponse calls
 * elsewhere. It parses the body into a DFResponse typed by mType. It throws a ParseException,
 * carrying the code as a string plus the message, unless the message is exactly "OK". Otherwise it
 * returns the encrypted data, with a fixed placeholder when that data is null.
 */
package com.df.tdf.uis.util;

import com.df.tdf.uis.db.DFResponse;

import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.GsonUtil;

@Parser(name = "DFSResponse")
public class DFSResponse extends AbstractParser {

    protected DFSResponse() {
        super();
    }

    public DFSResponse(Type type) {
        super(type);
    }

    @Override
    public String onParse(Response response) throws HttpStatusCodeException, ParseException {
        String json = getResult(response);
        DFResponse result = GsonUtil.fromJson(json, ParameterizedTypeImpl.get(DFResponse.class, mType));
        if (!"OK".equals(result.getMsg())) {
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }

        //返回对象不能为null，加密数据为空时返回占位字符串
        String data = result.getEncryptData();
        return data == null ? "DFSResponse为null" : data;
    }
}
