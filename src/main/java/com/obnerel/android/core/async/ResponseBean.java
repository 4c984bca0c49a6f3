package com.obnerel.android.core.async;

/**
 * 请求结果基类
 * 
 */
public class ResponseBean {
}
