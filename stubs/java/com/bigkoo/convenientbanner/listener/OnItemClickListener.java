// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), not served here: own code over ViewPager, called members only.
package com.bigkoo.convenientbanner.listener;

/** Click on a banner page; position is the index in the list given to setPages. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
