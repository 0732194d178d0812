// Stand-in for UltimateBarX's bar settings: whether the status bar is transparent and light.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public final class BarConfig {
    private boolean transparent;
    private boolean light;

    public BarConfig transparent() {
        transparent = true;
        return this;
    }

    public BarConfig setLight(boolean light) {
        this.light = light;
        return this;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isLight() {
        return light;
    }
}
