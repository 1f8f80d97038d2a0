/*
 * Drives a product search screen with four parts: a text box with live suggestions in a dropdown
 * popup, a tag cloud of saved history, a tag cloud of keywords from the server, and a tabbed pager
 * of result pages. Each text edit goes through startSearch into a PublishSubject; its pipeline
 * calls requestSuggests on the io scheduler and fills the popup adapter on the main thread.
 * Choosing a suggestion, a history tag or a keyword tag without a URL, or submitting from the
 * keyboard, ends in initSearchResult, which hides the start view and builds or refreshes the
 * result pages. History is kept in SpManager as one comma-joined string with the newest entry
 * first; saveHistory prepends to it and getHistory splits it. initPop has to run before the text
 * listener can fire, because startSearch and the pipeline use mAdapter and pop.
 */
package com.torverio.lamj.ui.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.bean.TKSearchKeywordInfoResult;
import com.torverio.lamj.databinding.ActSearchBinding;
import com.torverio.lamj.event.SearchEvent;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ClassifyDetailAdapter;
import com.torverio.lamj.ui.adapter.TestAdapter;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;
import com.torverio.lamj.widget.CustomPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchProdutActivity extends BaseActivity {

    /**
     * Set in initView by casting the binding; every view access below goes through it.
     */
    private ActSearchBinding mBinding;

    /**
     * History entries shown in tagLayout, capped by getHistory; tag clicks index into whichever
     * list this field holds at click time.
     */
    private List<String> mHistorys = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * History tag adapter, rebuilt by initData around the current mHistorys.
     */
    private TagAdapter adapter;
    private TagAdapter keyWordAdapter;
    /**
     * Replaced by the server list in requestKeyWords; keyword tag clicks index into it, so
     * positions match the adapter built from that same list.
     */
    private List<TKSearchKeywordInfoResult> keyWords = new ArrayList<>();

    /**
     * Optional keyword from the "search_key_word" intent extra; when it is non-empty, results open
     * at once.
     */
    private String keyWord;

    /**
     * Result pages; empty until the first search, then filled once with one page per title.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<Fragment> ddkFragments = new ArrayList<>();
    /**
     * Tab titles; their count sets the number of pages and each page's index.
     */
    private String[] titles = {"综合", "价格最低", "销量最高", "券额最大"};
    private CustomPopupWindow pop;
    private RecyclerView searchLv;
    /**
     * Suggestion list adapter inside the popup; it is also handed the current keyword by
     * startSearch.
     */
    private TestAdapter mAdapter;
    /**
     * Current suggestions; onNext replaces this field with each parsed list, and popup item clicks
     * read from it.
     */
    private List<String> mSearchList = new ArrayList<>();
    /**
     * Receives every non-blank text from startSearch and feeds the debounced suggestion pipeline.
     */
    private PublishSubject<String> mPublishSubject;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected int getLayout() {
        return R.layout.act_search;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        mBinding = (ActSearchBinding) binding;
        setBarColor(R.color.white);
        keyWord = getIntent().getStringExtra("search_key_word");
        mInflater = LayoutInflater.from(this);
        // initPop comes before initEt because the text listener and the pipeline both use pop and
        // mAdapter.
        initPop();
        initData();
        initClick();
        initEt();
        requestKeyWords();
        mBinding.ivClose.setOnClickListener(v -> {
            // Setting empty text goes through afterTextChanged, which hides this icon and
            // dismisses the popup.
            mBinding.etSearch.setText("");
        });
        // A keyword passed in by the caller skips the start view and shows results directly.
        if (!TextUtils.isEmpty(keyWord)) {
            initSearchResult(keyWord);
        }
    }

    private void initEt() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable))
                    mBinding.ivClose.setVisibility(View.GONE);
                else
                    mBinding.ivClose.setVisibility(View.VISIBLE);
                // Blank text is tested after trimming: for "  " the close icon shows but no
                // request is made and the popup closes. Non-blank text is sent untrimmed, so "
                // shoe" keeps its space.
                if (editable.toString().trim().isEmpty()) {
                    if (pop != null) pop.dismiss();
                } else {
                    startSearch(editable.toString());
                }
            }
        });
        mPublishSubject = PublishSubject.create();
        // Suggestion pipeline: a 100 ms debounce means only a pause in typing triggers a request,
        // and empty strings are dropped. switchMap drops the pending request when a newer keyword
        // arrives, so stale suggestions never reach the popup. The chain ends at the activity's
        // DESTROY event.
        mPublishSubject.debounce(100, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.length() > 0) {
                        return true;
                    }
                    return false;
                })
                .switchMap(s -> getSearchObservable(s))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        // requestSuggests emits nothing for a null result, so only a non-empty
                        // JSON string reaches here.
                        if (!TextUtils.isEmpty(s)) {
                            // Turns the JSON made by requestSuggests back into a list of strings;
                            // the field now holds the list given to the adapter.
                            mSearchList = JsonUtil.fromJsonArray(s, String.class);
                            mAdapter.setNewData(mSearchList);
                            if (mSearchList.size() > 0) {
                                pop.showAsDropDown(mBinding.rl, 0, 0);
                            } else {
                                pop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(mCompositeDisposable);
    }

    private void initPop() {
        // Builds a full-width popup whose height wraps its content, with the background alpha at
        // 1.
        pop = new CustomPopupWindow.Builder(this).setContentView(R.layout.dialog_pop_search)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(1.f)
                .build();
        // The suggestion RecyclerView lives inside the popup's content view.
        searchLv = (RecyclerView) pop.getItemView(R.id.ry_search);
        mAdapter = new TestAdapter(R.layout.item_think_search, mSearchList);
        searchLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchLv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picked suggestion is saved to history, then searched, and the popup is closed.
                String word = mSearchList.get(position);
                saveHistory(word);
                initSearchResult(word);
                pop.dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dropdown when the screen stops, so it is not left showing over a hidden
        // activity.
        if (pop != null && pop.isShowing()) pop.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    /**
     * 开始搜索
     */
    private void startSearch(String keyWord) {
        // The adapter gets the typed text before the subject does, so it holds the latest keyword
        // even when debounce drops this one.
        mAdapter.setKeyWord(keyWord);
        mPublishSubject.onNext(keyWord);
    }

    private void saveHistory(String tag) {
        // Empty tags are not stored.
        if (tag.isEmpty()) return;

        String oldHistory = SpManager.getSearchHistory();
        // With no stored history, the first entry is stored alone, with no comma.
        if (oldHistory == null) {
            SpManager.setSearchHistory(tag);
        } else {
            // An exact match stops the save and keeps the old order: with "b,a" stored, saving "a"
            // changes nothing, while saving "c" gives "c,b,a". A tag that contains a comma will
            // read back as two entries.
            String[] historyArray = oldHistory.trim().split(",");
            for (String s : Arrays.asList(historyArray)) {
                if (s.equals(tag)) {
                    return;
                }
            }

            oldHistory = new StringBuilder(tag).append(",").append(oldHistory).toString();
            SpManager.setSearchHistory(oldHistory);
        }
    }

    private Observable<String> getSearchObservable(final String query) {
        // Runs requestSuggests on the io scheduler. It emits at most one JSON string and then
        // completes. An empty list is emitted too, so the popup is dismissed; a null result only
        // completes.
        return Observable.create((ObservableOnSubscribe<String>) observableEmitter -> {
            // The emitter is finished inside the network callback, so this inner observable ends
            // only when succeed runs.
            requestSuggests(query, observableEmitter);
        }).subscribeOn(Schedulers.io());
    }

    private void getHistory(int maxsize) {
        mHistorys.clear();
        String history = SpManager.getSearchHistory();
        if (history != null) {
            // With "f,e,d,c,b,a" stored and maxsize 5, the list keeps "f,e,d,c,b", the five
            // newest.
            String[] historyArray = history.trim().split(",");
            mHistorys.addAll(Arrays.asList(historyArray));

            if (mHistorys.size() > maxsize) {
                mHistorys = mHistorys.subList(0, maxsize);
            }
        }

        // The whole history section is hidden when there is nothing to show.
        if (mHistorys.size() == 0) {
            mBinding.llHistory.setVisibility(View.GONE);
        } else {
            mBinding.llHistory.setVisibility(View.VISIBLE);
        }
    }

    private void clearHistory() {
        // Null storage makes the next saveHistory take the first-entry branch and getHistory show
        // an empty list.
        SpManager.setSearchHistory(null);
    }

    private void initData() {
        // Loads the five newest entries before the adapter wraps the list.
        getHistory(5);
        adapter = new TagAdapter<String>(mHistorys) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tagView = mInflater.inflate(R.layout.item_tag, mBinding.tagLayout, false);
                TextView tv_tag = tagView.findViewById(R.id.tv_tag);
                tv_tag.setText(s);
                return tagView;
            }
        };
        mBinding.tagLayout.setAdapter(adapter);

    }

    private void initClick() {
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or an Enter key event; the event may be null
            // for IME actions, hence the null check.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String keyWord = v.getText().toString();
                // This check does not trim, so whitespace-only text here is searched and saved.
                if (keyWord.isEmpty()) {
                    ToastUtil.showLong("请输入搜索内容");
                } else {
                    saveHistory(keyWord);
                    initSearchResult(keyWord);
                    if (pop != null && pop.isShowing()) pop.dismiss();
                }

                // The keyboard is hidden in both branches, and returning true consumes the action.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });
        mBinding.tvCancel.setOnClickListener(view -> {
            finish();
        });
        // Clears storage, then replaces the list and rebuilds the adapter, which hides the history
        // section.
        mBinding.tvClear.setOnClickListener(view -> {
            clearHistory();
            mHistorys = new ArrayList<>();
            initData();
        });
        mBinding.tagLayout.setOnTagClickListener((view, position, parent) -> {
            // A history tag click searches without calling saveHistory, so the stored order stays
            // as it is.
            initSearchResult(mHistorys.get(position));
            return true;
        });

        mBinding.tagKeyword.setOnTagClickListener((view, position, parent) -> {
            // A keyword with a URL hands the URL to UrlManager and closes this screen; one without
            // a URL is searched in place. Neither case is saved to history.
            String url = keyWords.get(position).getUrl();
            if (TextUtils.isEmpty(url)) {
                initSearchResult(keyWords.get(position).getKey_word());
            } else {
                UrlManager.parseUrl(this, url);
                finish();
            }
            return true;
        });
    }

    private void requestSuggests(String key, ObservableEmitter<String> observableEmitter) {
        // The list is turned into a JSON string because the pipeline carries strings. onComplete
        // runs whether or not the list is null, so the switchMap inner stream ends.
        ServiceApi.getInstance().post4Java("tbk.t.searchSuggests", NetParamsManager.searchSuggests(key), new JsonCallBack<List<String>>(mContext) {
            @Override
            public void succeed(List<String> strings) {
                if (strings != null) {
                    observableEmitter.onNext(JsonUtil.toJsonString(strings));
                }
                observableEmitter.onComplete();
            }
        });
    }

    private void requestKeyWords() {
        ServiceApi.getInstance().post4Java("tbk.t.searchRecommend", NetParamsManager.searchRecommend(), new JsonCallBack<List<TKSearchKeywordInfoResult>>(mContext) {
            @Override
            public void succeed(List<TKSearchKeywordInfoResult> tkSearchKeywordInfoResults) {
                // Both the field and a new adapter are replaced together, so click positions and
                // tag views use the same list.
                keyWords = tkSearchKeywordInfoResults;
                keyWordAdapter = new TagAdapter<TKSearchKeywordInfoResult>(keyWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, TKSearchKeywordInfoResult keywordInfo) {
                        View tagView = mInflater.inflate(R.layout.item_tag, mBinding.tagKeyword, false);
                        TextView tv_tag = tagView.findViewById(R.id.tv_tag);
                        tv_tag.setText(keywordInfo.getKey_word());
                        // Tags that carry a URL are drawn in the main colour, which sets them
                        // apart from plain keywords.
                        if (!TextUtils.isEmpty(keyWords.get(position).getUrl())) {
                            tv_tag.setTextColor(getResources().getColor(R.color.main));
                        }
                        return tagView;
                    }
                };
                mBinding.tagKeyword.setAdapter(keyWordAdapter);
            }
        });
    }

    private void initSearchResult(String keyword) {
        // Swaps the start content for the result panel; nothing here swaps it back.
        mBinding.scrollView.setVisibility(View.GONE);
        mBinding.llSearchResult.setVisibility(View.VISIBLE);
        initFragment(keyword);
    }

    /**
     * Only the first search creates the pages: one SearchDetailFragment per title (four), each
     * given its title index. Later searches give every page the new keyword and post a SearchEvent
     * to the loaded ones instead of rebuilding them. Either way the pager returns to the first tab.
     */
    private void initFragment(String keyword) {
        mBinding.vp.setCurrentItem(0);
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((SearchDetailFragment) fragments.get(i)).setData(keyword, i);
            }
            EventBus.getDefault().post(new SearchEvent(keyword));
        } else {
            for (int i = 0; i < titles.length; i++) {
                SearchDetailFragment frg = new SearchDetailFragment();
                frg.setData(keyword, i);
                fragments.add(frg);
            }
            initTabLayout();
        }
    }

    private void initTabLayout() {
        // Runs only on the first search, since initFragment calls it only while the page list is
        // empty; the tab layout then mirrors the pager's pages and titles.
        ClassifyDetailAdapter classifyDetailAdapter = new ClassifyDetailAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.vp.setAdapter(classifyDetailAdapter);
        mBinding.tablayout.setupWithViewPager(mBinding.vp);
    }
}
