// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.model;

/** Download progress snapshot in bytes. */
public class Progress {
    public long currentSize;
    public long totalSize;
}
