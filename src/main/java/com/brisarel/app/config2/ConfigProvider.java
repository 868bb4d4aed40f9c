package com.brisarel.app.config2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.cn.adjust.ConfigEnclosure;

public final class ConfigProvider extends Lambda<ConfigEnclosure> implements Function0<ConfigEnclosure> {
	public static final ConfigProvider instance = new ConfigProvider();

	public ConfigProvider() {
		super(0);
	}

	// Resolves the config service through the navigator by its path.
	@Override
	public final ConfigEnclosure invoke() {
		Object navigation = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
		Intrinsics.checkNotNull(navigation, StringDecoder.decode(new byte[]{}, new byte[]{}));
		return (ConfigEnclosure) navigation;
	}
}
