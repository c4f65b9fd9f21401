/*
 * A small stand-in of AgentWeb's PermissionInterceptor for this app: asked before a page gets a
 * permission (location, camera, microphone); true keeps the permission from the page.
 */
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
