// Stand-in for com.anythink.core.api.AdError (TopOn/AnyThink ads SDK; not served): the code and description of a
// failed request (see ATSDK for the codes).
package com.anythink.core.api;

public final class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }
}
