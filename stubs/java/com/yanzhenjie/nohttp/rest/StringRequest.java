/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. A request whose response is the body as a String.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringRequest extends Request<String> {

    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parse(byte[] body, String contentType) throws Exception {
        Charset charset = Charset.forName("UTF-8");
        Matcher matcher = CHARSET.matcher(contentType == null ? "" : contentType);
        if (matcher.find() && Charset.isSupported(matcher.group(1))) {
            charset = Charset.forName(matcher.group(1));
        }
        return new String(body, charset);
    }
}
