/*
 * Stand-in for OkGo's Progress (com.lzy.okgo, not served): how much of an upload body is written.
 */
package com.lzy.okgo.model;

public class Progress {

    public long currentSize;
    public long totalSize;
}
