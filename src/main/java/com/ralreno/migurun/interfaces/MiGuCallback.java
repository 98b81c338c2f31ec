/*
 * Single-method callback that hands a request's typed result back to the caller.
 */
package com.ralreno.migurun.interfaces;

/**
 * 请求结果回调，在主线程调用
 */
public interface MiGuCallback<T> {

    void operationResult(T t);
}
