/*
 * Prints a RecoverableSecurityException's stack trace.
 */
package app.folder;

import android.app.RecoverableSecurityException;

public abstract class SecurityExceptionLogger {

    public static void logException(RecoverableSecurityException securityException) {
        securityException.printStackTrace(); // 打印异常堆栈信息
    }
}
