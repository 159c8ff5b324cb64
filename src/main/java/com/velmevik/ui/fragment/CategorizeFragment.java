/*
 * Shows a two-pane category screen: a left list of section titles and a right list of every
 * category, flattened, under a pinned header. onCreateView binds the views and starts
 * loadCategories. The success callback fills titles, positions and fenleis, and only then calls
 * initViews, so neither list has an adapter until a good response arrives. After that, a tap on a
 * section scrolls the right list to that section. Scrolling the right list renames the header,
 * highlights the matching left row and pushes the header up as the next row arrives. Those three
 * lists and currentIndex are shared between the loader and both listeners.
 */
package com.velmevik.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmevik.R;
import com.velmevik.adapter.FenleiGridAdapter;
import com.velmevik.adapter.MenuAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.SyFenleiBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorizeFragment extends Fragment {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private MenuAdapter menuAdapter;
    private FenleiGridAdapter homeAdapter;
    /**
     * Section names, one per left-hand row; menuAdapter reads them by row index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * All categories of all sections in server order; homeAdapter shows them row for row, so a row
     * index in lv_home is an index here.
     */
    private List<SyFenleiBean.Fenlei> fenleis = new ArrayList<>();
    /**
     * One entry per section, holding the row of fenleis where that section starts. With three
     * sections of 2, 1 and 1 categories it is [0, 2, 3]. It always has the same size as titles.
     */
    private List<Integer> positions = new ArrayList<>();

    /**
     * The first visible row seen by the previous onScroll; -1 matches no row, so the first
     * callback always counts as a change.
     */
    private int currentIndex = -1;
    /**
     * The left row currently painted white; it is repainted with the tab color before another row
     * takes its place.
     */
    private View selectedMenuView;
    private TextView headerText;
    private View headerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categorize, container, false);
        ButterKnife.bind(this, view);
        AppManager.getInstance().addActivity(getActivity());
        setHasOptionsMenu(true);
        // Each new view starts a fresh request; the adapters and listeners are built only from its
        // success path.
        loadCategories();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
    }

    private void initViews() {
        // One TextView serves as the pinned header: headerText gets its text and headerView gets
        // its margins.
        headerView = headerText = tv_title;
        // initViews runs after every successful load, so each load replaces both adapters with new
        // ones over the refilled lists.
        menuAdapter = new MenuAdapter(getActivity(), titles);
        lv_menu.setAdapter(menuAdapter);

        homeAdapter = new FenleiGridAdapter(getActivity(), fenleis);
        lv_home.setAdapter(homeAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the highlighted index; notifyDataSetInvalidated makes the left
                // list redraw with it.
                menuAdapter.setSelectedIndex(position);
                menuAdapter.notifyDataSetInvalidated();
                tv_title.setText(titles.get(position));
                // Jumps lv_home to the first row of the tapped section.
                lv_home.setSelection(positions.get(position));
            }

        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    // The section of the first visible row: the last one that starts at or before
                    // it. With sections starting at [0, 2, 3] and row 1 first, it is 0.
                    int section = 0;
                    // A linear scan over section starts; with no sections the loop never runs and
                    // section stays 0.
                    while (section + 1 < positions.size() && positions.get(section + 1) <= firstVisibleItem) {
                        section++;
                    }
                    // Header and highlight work runs only when the top row changes, not on every
                    // pixel of scrolling.
                    if (firstVisibleItem != currentIndex) {
                        //设置数据
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                        // Dropping any earlier push keeps the header from staying shifted after
                        // the top row changes.
                        layoutParams.topMargin = 0;
                        headerView.setLayoutParams(layoutParams);
                        // The header shows the top row's own category name, not its section title.
                        headerText.setText(fenleis.get(firstVisibleItem).getName());

                        if (selectedMenuView != null) {
                            selectedMenuView
                                    .setBackgroundColor(getResources().getColor(R.color.frament_tab_color));
                        }
                        // getChildAt counts the rows lv_menu currently has laid out; if it returns
                        // null, the next call throws and the catch below absorbs it.
                        selectedMenuView = lv_menu.getChildAt(section);
                        selectedMenuView.setBackgroundColor(getResources()
                                .getColor(R.color.white));
                    }

                    // Push effect, while a next row follows: the pinned header shifts up by as much
                    // as the first row's bottom edge sits above the header's height. For example, a
                    // 60px header with a bottom edge at 40 gives topMargin -20.
                    if (firstVisibleItem + 1 < fenleis.size()) {
                        // Child 0 is the top row now on screen in lv_home.
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            int headerViewHeight = headerView.getHeight();
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) headerView
                                    .getLayoutParams();
                            if (bottom < headerViewHeight) {
                                float pushMargin = bottom - headerViewHeight;
                                mlp.topMargin = (int) pushMargin;
                                headerView.setLayoutParams(mlp);
                            } else {
                                // Layout params are reassigned only when a push is still applied,
                                // which avoids a new layout pass on every scroll.
                                if (mlp.topMargin != 0) {
                                    mlp.topMargin = 0;
                                    headerView.setLayoutParams(mlp);
                                }
                            }

                        }
                    }
                    // Recorded after both steps, so the next callback compares against this
                    // frame's top row.
                    currentIndex = firstVisibleItem;

                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows a progress dialog until the response arrives. Code "1" fills the lists. Codes "37" and
     * "38" clear the "velmevik" prefs and go to login. Any other code shows the server message.
     */
    private void loadCategories() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        ShopApi.getHomeCategories("", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast straight to SyFenleiBean; any other result type throws a
                // ClassCastException here.
                onCategoriesLoaded((SyFenleiBean) result);
            }

            public void onCategoriesLoaded(SyFenleiBean bean) {
                if (bean.getCode().equals("1")) {
                    // Clearing first keeps a reload from appending to the previous response.
                    if (titles.size() > 0) {
                        titles.clear();
                    }
                    if (positions.size() > 0) {
                        positions.clear();
                    }
                    if (fenleis.size() > 0) {
                        fenleis.clear();
                    }
                    // Each FenleiInfo adds one title and one position (the row where its children
                    // start), and its Fenlei children are flattened into fenleis. titles and
                    // positions therefore stay equal in length, while fenleis can be longer or shorter.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SyFenleiBean.FenleiInfo info = bean.getData().get(i);
                        titles.add(info.getDaohang());
                        // The start row is recorded before the children are added. An empty
                        // section therefore shares its start with the next one: sections of 2, 0
                        // and 1 give [0, 2, 2], and a tap on the empty one lands on the next
                        // section's first row.
                        positions.add(fenleis.size());
                        if (info.getFenlei().size() > 0) {
                            for (int j = 0; j < info.getFenlei().size(); j++) {
                                fenleis.add(info.getFenlei().get(j));
                            }
                        }
                    }
                    // Adapters are built only once the lists are complete, so the first draw shows
                    // the full data.
                    initViews();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                    // In this branch the user is told, the "velmevik" prefs are cleared and
                    // AppManager logs out.
                    ToastUtils.showToast(getActivity(), bean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getActivity());
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(getActivity(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The lists and views stay as they were, so a failed reload still shows the
                // earlier data.
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
