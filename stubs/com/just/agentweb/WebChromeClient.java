// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb; not served on Maven Central).
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
