/*
 * Holds tag groups. The list starts empty, and JsonParse.parseQueryTag replaces it only when the
 * answer has a groupInfos array.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 标签列表，按分组
 */
public class QueryTagInfo extends Result {

    private ArrayList<GroupInfo> groupInfos = new ArrayList<GroupInfo>();

    public QueryTagInfo() {
    }

    public ArrayList<GroupInfo> getGroupInfos() {
        return groupInfos;
    }

    public void setGroupInfos(ArrayList<GroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }
}
