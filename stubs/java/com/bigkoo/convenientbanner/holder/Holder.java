// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), not served here: own code over ViewPager, called members only.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Creates one banner page view and fills it with its item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
