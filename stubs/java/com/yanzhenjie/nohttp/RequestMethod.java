// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): HTTP methods.
package com.yanzhenjie.nohttp;

public enum RequestMethod { GET, POST }
