/*
 * Turns a layout resource id and its inflated root view into the generated binding object for that
 * layout. getDataBinder switches on the id, checks the root view's tag against the expected string
 * for that layout, and builds the matching BindingImpl from the given component and view. The
 * androidx.databinding mapper adds an instance of this class through addMapper, so DataBindingUtil
 * reaches these bindings through that merged mapper.
 */
package com.torverio.lamj;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.databinding.ActClassifyDetailBindingImpl;
import com.torverio.lamj.databinding.ActDetailProductBindingImpl;
import com.torverio.lamj.databinding.ActSearchBindingImpl;
import com.torverio.lamj.databinding.ActivityChatDetailBindingImpl;
import com.torverio.lamj.databinding.ActivityExampleDetailBindingImpl;
import com.torverio.lamj.databinding.ActivityLoginBindingImpl;
import com.torverio.lamj.databinding.ActivityMainBindingImpl;
import com.torverio.lamj.databinding.ActivitySearchBindingImpl;
import com.torverio.lamj.databinding.ActivityUpgradeVipBindingImpl;
import com.torverio.lamj.databinding.FootProductDetailBindingImpl;
import com.torverio.lamj.databinding.FrgChatExampleBindingImpl;
import com.torverio.lamj.databinding.FrgChatShowBindingImpl;
import com.torverio.lamj.databinding.FrgClassifyDetailBindingImpl;
import com.torverio.lamj.databinding.FrgGoodsBindingImpl;
import com.torverio.lamj.databinding.FrgMainChildBindingImpl;
import com.torverio.lamj.databinding.FrgTabChatBindingImpl;
import com.torverio.lamj.databinding.FrgTabMineBindingImpl;
import com.torverio.lamj.databinding.FrgTabPracticeBindingImpl;
import com.torverio.lamj.databinding.FrgTodaySureBuyBindingImpl;
import com.torverio.lamj.databinding.HeadProductDetailBindingImpl;
import com.torverio.lamj.databinding.HeadTodaySureBuyBindingImpl;

/**
 * Maps the app's 21 binding layouts to their binding classes. A layout's root must carry the tag
 * "layout/&lt;name&gt;_0"; other layout ids give null, so a plain layout binds to nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * There are three outcomes: a new binding when id and tag match, an IllegalArgumentException
     * when the id is known but the tag is not, and null when the id is unknown. Each call
     * constructs a fresh binding, and nothing is cached between calls.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and shared by whichever case runs. It is null when the root has no
        // tag, and that case still reaches the throw, whose message then ends in "Received: null".
        Object tag = view.getTag();
        // Every case either returns or throws, so no case falls through into the next. Adding a
        // binding layout means adding a case here whose string is "layout/" + name + "_0", along
        // with its import. Without that case, getDataBinder returns null for the layout, as it
        // does for a plain one.
        switch (layoutId) {
            // Trace: layoutId act_classify_detail with tag "layout/act_classify_detail_0" gives an
            // ActClassifyDetailBindingImpl. A tag of "layout/act_classify_detail_1", or no tag,
            // throws below.
            case R.layout.act_classify_detail:
                // The literal comes first in equals, so a null tag yields false instead of a
                // NullPointerException. Only the "_0" suffix is accepted.
                if ("layout/act_classify_detail_0".equals(tag)) {
                    return new ActClassifyDetailBindingImpl(component, view);
                }
                // A known layout whose tag does not match throws rather than returning null, so
                // the mismatch surfaces at once instead of leaving the screen unbound. The message
                // names the layout and the tag that was received.
                throw new IllegalArgumentException("The tag for act_classify_detail is invalid. Received: " + tag);
            case R.layout.act_detail_product:
                if ("layout/act_detail_product_0".equals(tag)) {
                    return new ActDetailProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_detail_product is invalid. Received: " + tag);
            // act_search and activity_search are separate layout ids with separate tags and
            // binding classes. A view tagged for one of them is rejected by the other's case.
            case R.layout.act_search:
                if ("layout/act_search_0".equals(tag)) {
                    return new ActSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
            // Trace: activity_chat_detail with tag "layout/activity_chat_detail_0" returns an
            // ActivityChatDetailBindingImpl built on that same root view.
            case R.layout.activity_chat_detail:
                if ("layout/activity_chat_detail_0".equals(tag)) {
                    return new ActivityChatDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
            case R.layout.activity_example_detail:
                if ("layout/activity_example_detail_0".equals(tag)) {
                    return new ActivityExampleDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_example_detail is invalid. Received: " + tag);
            case R.layout.activity_login:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case R.layout.activity_main:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case R.layout.activity_search:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case R.layout.activity_upgrade_vip:
                if ("layout/activity_upgrade_vip_0".equals(tag)) {
                    return new ActivityUpgradeVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_upgrade_vip is invalid. Received: " + tag);
            // foot_product_detail and head_product_detail, further down, are independent cases.
            // Each is checked only against its own tag.
            case R.layout.foot_product_detail:
                if ("layout/foot_product_detail_0".equals(tag)) {
                    return new FootProductDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for foot_product_detail is invalid. Received: " + tag);
            // frg_chat_example and frg_chat_show each map to their own binding class, and neither
            // accepts the other's tag.
            case R.layout.frg_chat_example:
                if ("layout/frg_chat_example_0".equals(tag)) {
                    return new FrgChatExampleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_chat_example is invalid. Received: " + tag);
            case R.layout.frg_chat_show:
                if ("layout/frg_chat_show_0".equals(tag)) {
                    return new FrgChatShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_chat_show is invalid. Received: " + tag);
            case R.layout.frg_classify_detail:
                if ("layout/frg_classify_detail_0".equals(tag)) {
                    return new FrgClassifyDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_classify_detail is invalid. Received: " + tag);
            case R.layout.frg_goods:
                if ("layout/frg_goods_0".equals(tag)) {
                    return new FrgGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_goods is invalid. Received: " + tag);
            case R.layout.frg_main_child:
                if ("layout/frg_main_child_0".equals(tag)) {
                    return new FrgMainChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_main_child is invalid. Received: " + tag);
            // The frg_tab_* cases follow the same pattern: the tag must equal
            // "layout/frg_tab_chat_0", "layout/frg_tab_mine_0" or "layout/frg_tab_practice_0"
            // respectively.
            case R.layout.frg_tab_chat:
                if ("layout/frg_tab_chat_0".equals(tag)) {
                    return new FrgTabChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_tab_chat is invalid. Received: " + tag);
            case R.layout.frg_tab_mine:
                if ("layout/frg_tab_mine_0".equals(tag)) {
                    return new FrgTabMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_tab_mine is invalid. Received: " + tag);
            case R.layout.frg_tab_practice:
                if ("layout/frg_tab_practice_0".equals(tag)) {
                    return new FrgTabPracticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_tab_practice is invalid. Received: " + tag);
            // frg_today_sure_buy and head_today_sure_buy, below, are distinct ids, so each needs
            // its own tag.
            case R.layout.frg_today_sure_buy:
                if ("layout/frg_today_sure_buy_0".equals(tag)) {
                    return new FrgTodaySureBuyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frg_today_sure_buy is invalid. Received: " + tag);
            case R.layout.head_product_detail:
                if ("layout/head_product_detail_0".equals(tag)) {
                    return new HeadProductDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_product_detail is invalid. Received: " + tag);
            // The last known layout. Any id after it in this list of cases reaches default.
            case R.layout.head_today_sure_buy:
                if ("layout/head_today_sure_buy_0".equals(tag)) {
                    return new HeadTodaySureBuyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_today_sure_buy is invalid. Received: " + tag);
            // Any id outside the 21 cases returns null without reading the tag. BaseActivity
            // passes that null binding straight to initView.
            default:
                return null;
        }
    }
}
