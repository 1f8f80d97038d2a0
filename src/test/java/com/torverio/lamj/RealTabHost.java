package com.torverio.lamj;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting (robolectric.properties): Robolectric's own TabHost shadow keeps tabs in a list of
 * its own and never adds the indicators to the TabWidget, which MainActivity reads. These empty
 * shadows let the framework's TabHost and TabSpec run as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
