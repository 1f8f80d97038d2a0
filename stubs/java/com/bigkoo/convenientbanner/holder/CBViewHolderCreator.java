// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), not served here: own code over ViewPager, called members only.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
