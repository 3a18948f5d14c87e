/*
 * Runs a search screen with a text box, a flow layout of up to ten past queries, a clear-history
 * button and a shopping-cart shortcut. A query, whether typed or tapped as a history tag, goes
 * through the same steps: remove any equal entry, put it first, trim the list to ten, hand it to
 * App.getApp().duoma, redraw the tags, save that object under "DuoMa", then start GotoActivity.
 * The start passes the query and SearchEngineResultsFragment's class name in the fragment's
 * argument bundle. The intent and bundle are set up once in onViewCreated and reused by every
 * click, so keys written earlier stay in the bundle unless overwritten.
 */
package com.ellezo.myapplication.fragment.classify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentSearchBinding;
import com.ellezo.myapplication.databinding.TextSearchFindBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchFragment extends BaseFragment {
    private static final String TAG = "搜索";
    private FragmentSearchBinding binding;
    private Bundle bundle;
    /**
     * Confirmation dialog for clearing the history, built once in onViewCreated and shown again on
     * each clear-button tap; its callback reads this field to dismiss itself.
     */
    private HintDialog remove;

    /**
     * The history list the search box edits, and the same ArrayList object FlowTagAdapter keeps,
     * so changes here appear in the tags after notifyDataChanged.
     */
    private ArrayList<String> datalist;

    //历史搜索
    private FlowTagAdapter historySearch;

    private SearchFindAdapter searchFindAdapter;
    /**
     * Reused by every navigation in this fragment; only its "Bundle" extra is replaced before each
     * startActivity.
     */
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //解决白条问题
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // finish() closes the whole host activity, not just this fragment.
        binding.back.setOnClickListener(v -> requireActivity().finish());

        intent = new Intent(requireActivity(), GotoActivity.class);
        // The arguments bundle itself is edited and re-sent, so the cart and search clicks add
        // their keys to it.
        bundle = getArguments();

        datalist = new ArrayList<>();
        // Copies the stored history into a new local list; historyTv is hidden when there is at
        // least one saved query and shown when there is none or the list is null.
        if (App.getApp().duoma.getSearchList() != null && App.getApp().duoma.getSearchList().size() != 0) {
            datalist.addAll(App.getApp().duoma.getSearchList());
            binding.historyTv.setVisibility(View.GONE);
        } else {
            binding.historyTv.setVisibility(View.VISIBLE);
        }

        //历史搜索
        historySearch = new FlowTagAdapter(datalist);
        binding.historySearch.setAdapter(historySearch);

        binding.shoppingCart.setOnClickListener(v -> {
            // The cart needs a logged-in user; without one only a message dialog appears and
            // nothing is started.
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", ShoppingCartFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });

        // On confirm, both the local list and the stored list are emptied, the tags are redrawn,
        // and the emptied object is saved so the clear outlasts a restart.
        remove = new HintDialog("清空历史搜索", "是否清空历史记录（默认保存最新10条记录）", () -> {
            datalist.clear();
            App.getApp().duoma.getSearchList().clear();
            historySearch.notifyDataChanged();
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
            // isAdded guards the dismiss in case the dialog is no longer attached when the
            // callback runs.
            if (remove.isAdded()) {
                remove.dismiss();
            }
            // After a clear the list is empty, so this takes the first branch and shows historyTv.
            if (App.getApp().duoma.getSearchList() == null || App.getApp().duoma.getSearchList().size() == 0) {
                binding.historyTv.setVisibility(View.VISIBLE);
            } else {
                binding.historyTv.setVisibility(View.GONE);
            }
        });

        binding.removeSearch.setOnClickListener(v -> {
            remove.show(getChildFragmentManager(), remove.getClass().getName());
        });

        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // An empty box shows a message and consumes every action, including non-search ones.
            if (TextUtils.isEmpty(binding.search.getText())) {
                new MessageDialog("搜索不能为空").show(getChildFragmentManager(), "搜索");
                return true;
            } else {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardsUtils.hintKeyBoards(binding.search);
                    // Drops every entry equal to the query first, so a repeated query moves to the
                    // front instead of appearing twice.
                    Iterator<String> iterator = datalist.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(binding.search.getText().toString())) {
                            iterator.remove();
                        }
                    }
                    datalist.add(0, binding.search.getText().toString());
                    // With ten entries "a" to "j" and a new query "k", the insert makes eleven and
                    // index 10 drops "j", the oldest; searching "c" instead removes it first,
                    // keeping ten with nothing dropped.
                    if (datalist.size() > 10) {
                        datalist.remove(10);
                    }
                    App.getApp().duoma.setSearchList(datalist);

                    historySearch.notifyDataChanged();
                    // Saved before navigating so the updated history is stored even if this screen
                    // is not shown again.
                    ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
                    bundle.putString("HeiSe", "1");
                    bundle.putString("search", binding.search.getText().toString());
                    bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                    // The list has just had the query inserted, so this branch hides historyTv.
                    if (App.getApp().duoma.getSearchList() == null || App.getApp().duoma.getSearchList().size() == 0) {
                        binding.historyTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.historyTv.setVisibility(View.GONE);
                    }
                    return true;
                }
            }
            // Reached when there is text but the action is not IME_ACTION_SEARCH; returning false
            // leaves the key to default handling.
            return false;
        });


    }

    //历史搜索
    public class FlowTagAdapter extends TagAdapter {

        private ArrayList<String> datalist;

        /**
         * The list is cast and kept without copying, so the caller must pass an ArrayList, and the
         * adapter and the fragment then share one list.
         */
        public FlowTagAdapter(List datas) {
            super(datas);
            datalist = (ArrayList<String>) datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // Each tag is a fresh TextView inflated with no parent; the layout's root must be a
            // TextView for this cast to hold.
            TextView mView = (TextView) View.inflate(requireActivity(), R.layout.text_history_search, null);
            mView.setText(datalist.get(position));
            return mView;
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        /**
         * Tapping a history tag reruns it as a search: same move-to-front, cap at ten, save and
         * navigation as the search box.
         */
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView mView = (TextView) view;
            Log.e("搜索", mView.getText().toString());
            //查找集合中重复数据，并删除
            Iterator<String> iterator = datalist.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(mView.getText().toString())) {
                    iterator.remove();
                }
            }
            //添加数据，并跳转
            datalist.add(0, mView.getText().toString());
            if (datalist.size() > 10) {
                datalist.remove(10);
            }
            App.getApp().duoma.setSearchList(datalist);

            // Goes through the fragment's historySearch field, which is this adapter when it
            // serves the history tags.
            historySearch.notifyDataChanged();
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
            bundle.putString("HeiSe", "1");
            bundle.putString("search", mView.getText().toString());
            bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        }

        /**
         * Runs the same steps as onSelected, so a tag tapped again while selected still starts a
         * search.
         */
        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView mView = (TextView) view;
            Log.e("搜索", mView.getText().toString());
            //查找集合中重复数据，并删除
            Iterator<String> iterator = datalist.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals(mView.getText().toString())) {
                    iterator.remove();
                }
            }
            //添加数据，并跳转
            datalist.add(0, mView.getText().toString());
            //删除多余数据
            if (datalist.size() > 10) {
                datalist.remove(10);
            }
            App.getApp().duoma.setSearchList(datalist);

            historySearch.notifyDataChanged();
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
            bundle.putString("HeiSe", "1");
            bundle.putString("search", mView.getText().toString());
            bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        }
    }


    /**
     * Tag adapter whose tag views hold a tv child read through TextSearchFindBinding; a tap runs
     * the same history update and navigation as the history tags.
     */
    public class SearchFindAdapter extends TagAdapter {

        private ArrayList<String> datalist;

        /**
         * Rebound on every getView and tap, so it only ever describes the last view handled.
         */
        private TextSearchFindBinding binding;

        public SearchFindAdapter(List datas) {
            super(datas);
            // Same precondition as FlowTagAdapter: the list passed in must be an ArrayList, and it
            // is kept, not copied.
            datalist = (ArrayList<String>) datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            binding = TextSearchFindBinding.bind(View.inflate(requireActivity(), R.layout.text_search_find, null));
            binding.tv.setText(datalist.get(position));
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            // Binds the tapped view to read its tv text; the view must come from text_search_find
            // for the binding to find it.
            binding = TextSearchFindBinding.bind(view);
            Log.e("搜索", binding.tv.getText().toString());
            Iterator<String> iterator = datalist.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(binding.tv.getText().toString())) {
                    iterator.remove();
                }
            }
            datalist.add(0, binding.tv.getText().toString());

            // The list is capped at 10 and stored as the history, as the search box does.
            if (datalist.size() > 10) {
                datalist.remove(10);
            }
            // This adapter's own list becomes the stored history, replacing whatever list the
            // duoma object held.
            App.getApp().duoma.setSearchList(datalist);
            // Redraws the history tags, not this adapter's own tags.
            historySearch.notifyDataChanged();
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
            bundle.putString("HeiSe", "1");
            bundle.putString("search", binding.tv.getText().toString());
            bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // Same steps as onSelected, so deselecting a tag also starts a search.
            binding = TextSearchFindBinding.bind(view);
            Iterator<String> iterator = datalist.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(binding.tv.getText().toString())) {
                    iterator.remove();
                }
            }
            // The tapped text goes first again after its equal entries are removed.
            datalist.add(0, binding.tv.getText().toString());

            if (datalist.size() > 10) {
                datalist.remove(10);
            }
            App.getApp().duoma.setSearchList(datalist);
            historySearch.notifyDataChanged();
            // Saved under the same "DuoMa" key as the other paths, so each of them overwrites one
            // stored object.
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity());
            bundle.putString("HeiSe", "1");
            bundle.putString("search", binding.tv.getText().toString());
            bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        }
    }

}
