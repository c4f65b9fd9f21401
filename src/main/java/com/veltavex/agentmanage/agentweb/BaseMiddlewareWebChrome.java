package com.veltavex.agentmanage.agentweb;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * The app's link in AgentWeb's WebChromeClient chain; every call goes on to the next link.
 */
public class BaseMiddlewareWebChrome extends MiddlewareWebChromeBase {
}
