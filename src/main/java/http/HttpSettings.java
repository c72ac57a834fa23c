/*
 * A lazily created shared holder of a user-agent string and a certificate-check flag, with
 * checking on by default. The setters change the shared values for every later reader.
 */
package http;

/**
 * 全局网络设置（User-Agent、证书校验）
 */
public class HttpSettings {
    public static HttpSettings instance;
    public String userAgent = "";
    public boolean certificateCheck = true;

    public static HttpSettings getInstance() {
        if (instance == null) {
            instance = new HttpSettings();
        }
        return instance;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setCertificateCheck(boolean certificateCheck) {
        this.certificateCheck = certificateCheck;
    }
}
