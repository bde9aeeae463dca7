/*
 * Builds a table once, at class load, that maps each RefreshState ordinal to a case number from 1
 * to 7, so a switch on SWITCH_MAP[state.ordinal()] can branch on states; for example, the slot for
 * Refreshing holds 3.
 */
package app.ui.refresh;

import pullrefresh.RefreshState;

/**
 * 刷新状态到 switch 分支序号的映射表.
 */
public abstract class RefreshStateOrdinals {
    /**
     * Sized to the enum's constant count at run time; slots for states not listed below stay 0,
     * the int default.
     */
    public static final int[] SWITCH_MAP = new int[RefreshState.values().length];

    static {
        // Each lookup is wrapped so that a constant missing from RefreshState at run time throws a
        // NoSuchFieldError that is swallowed, which leaves the other entries set.
        try {
            SWITCH_MAP[RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.Refreshing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.RefreshReleased.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.ReleaseToRefresh.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.ReleaseToTwoLevel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[RefreshState.Loading.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
