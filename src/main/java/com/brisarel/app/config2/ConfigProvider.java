/*
 * Supplies the config object used by ConfigHolder's lazy value. Each invoke builds a new
 * AppConfigService from the context in AppContextHolder.
 */
package com.brisarel.app.config2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.cn.adjust.ConfigEnclosure;
import com.brisarel.app.context.AppContextHolder;
import com.brisarel.cn.adjust.AppConfigService;

public final class ConfigProvider extends Lambda<ConfigEnclosure> implements Function0<ConfigEnclosure> {
	public static final ConfigProvider instance = new ConfigProvider();

	public ConfigProvider() {
		// Arity 0: the provider takes no arguments.
		super(0);
	}

	// Creates the config service (the one the navigator would find by its path).
	@Override
	public final ConfigEnclosure invoke() {
		Object navigation = new AppConfigService(AppContextHolder.getContext());
		Intrinsics.checkNotNull(navigation, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The cast requires AppConfigService to be a ConfigEnclosure; otherwise it throws
		// ClassCastException.
		return (ConfigEnclosure) navigation;
	}
}
