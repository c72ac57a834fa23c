// Stand-in for AgentWeb's WebViewClient (com.just.agentweb; not served on Maven Central).
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
