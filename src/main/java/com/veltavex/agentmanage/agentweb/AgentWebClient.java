package com.veltavex.agentmanage.agentweb;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * The app's link in AgentWeb's WebViewClient chain. Screens subclass it to catch their own URL
 * schemes; whatever a subclass hands to super goes on down the chain.
 */
public class AgentWebClient extends MiddlewareWebClientBase {
}
