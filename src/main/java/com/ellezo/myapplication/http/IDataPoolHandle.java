package com.ellezo.myapplication.http;

import java.util.HashMap;

/**
 * Contract for a cache of network feed entries keyed by feed ID, with lookups for feed and trace
 * entries by their IDs.
 */
public interface IDataPoolHandle {

    /**
     * 初始化数据池
     */
    void initDataPool();

    /**
     * 清空数据池
     */
    void clearDataPool();

    /**
     * 获取信息流缓存池
     */
    HashMap<String, NetworkFeedBean> getNetworkFeedMap();

    /**
     * 添加信息流缓存数据
     *
     * @param key   对应信息流ID
     * @param value 对应信息流缓存数据
     */
    void addNetworkFeedData(String key, NetworkFeedBean value);

    /**
     * 删除信息流缓存数据
     *
     * @param key 对应信息流ID
     */
    void removeNetworkFeedData(String key);

    /**
     * 从缓存中获取追溯实体
     *
     * @param traceId 追溯id
     */
    NetworkTraceBean getNetworkTraceModel(String traceId);

    /**
     * 从缓存中获取信息流实体
     *
     * @param networkId 信息流id
     */
    NetworkFeedBean getNetworkFeedModel(String networkId);
}
