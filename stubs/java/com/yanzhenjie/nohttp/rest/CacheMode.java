// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): cache modes.
package com.yanzhenjie.nohttp.rest;

public enum CacheMode { DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE }
