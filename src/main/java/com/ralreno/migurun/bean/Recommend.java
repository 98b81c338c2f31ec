/*
 * Asks for a page of recommendations. speed is sent as a JSON string, not as a number.
 */
package com.ralreno.migurun.bean;

/**
 * 推荐列表请求，speed 为当前速度（步频），由 Gson 序列化为请求内容
 */
public class Recommend {

    private int pageNum;
    private int pageSize;
    private String speed;

    public Recommend(int pageNum, int pageSize, String speed) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.speed = speed;
    }
}
