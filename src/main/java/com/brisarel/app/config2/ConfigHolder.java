/*
 * Holds one config instance, created lazily by ConfigProvider on the first getConfig call.
 */
package com.brisarel.app.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.cn.adjust.ConfigEnclosure;

public final class ConfigHolder {
	public static final Lazy configLazy = LazyKt.lazy(ConfigProvider.instance);

	public static final ConfigEnclosure getConfig() {
		// The first call runs ConfigProvider.invoke; later calls return the same cached object.
		return (ConfigEnclosure) configLazy.getValue();
	}
}
