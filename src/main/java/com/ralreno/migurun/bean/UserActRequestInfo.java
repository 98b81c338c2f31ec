/*
 * Wraps a batch of ActData rows, which Gson serializes as a JSON array under actDatas.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 用户行为数据上传请求，由 Gson 序列化为请求内容
 */
public class UserActRequestInfo {

    private ArrayList<ActData> actDatas;

    public UserActRequestInfo(ArrayList<ActData> actDatas) {
        this.actDatas = actDatas;
    }
}
