/*
 * ARouter service contract that returns configuration as a map from string keys to values.
 */
package com.brisarel.cn.config;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface GenericConfigurationProvider extends IProvider {
    Map<String, Object> getConfigMap();
}
