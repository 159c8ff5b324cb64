/*
 * Builds a two-pane category screen from the static category list in Main2Activity. The left list
 * shows the top-level entries (pid "0"), and the right list shows CategoryBean rows built from
 * their children. categoryPositions maps each menu index to the index of its first row. Clicking a
 * menu entry selects it and jumps the right list to that row. Scrolling the right list highlights
 * the menu row that owns the first visible row and updates tv_title as a sticky header, pushing it
 * up while the first row leaves the screen. All of this is set up in initViews during
 * onCreateView, once ButterKnife has bound the fields.
 */
package com.velmevik.ui.activity2.fragment;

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
import com.velmevik.adapter.CategoryAdapter;
import com.velmevik.adapter.MenuAdapter;
import com.velmevik.bean.CategoryBean;
import com.velmevik.bean.Shangdian156Bean;
import com.velmevik.ui.activity2.Main2Activity;
import com.velmevik.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class CategorizeFragment1 extends Fragment {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private MenuAdapter menuAdapter;
    private CategoryAdapter homeAdapter;
    /**
     * One name per top-level entry, kept index-aligned with categoryPositions.
     */
    private List<String> menuNames = new ArrayList<>();
    /**
     * The right list's rows, in menu order; each entry's rows are contiguous.
     */
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    //标记category起点
    private List<Integer> categoryPositions = new ArrayList<>();

    /**
     * Both header fields are set to tv_title, so margin and text changes act on that one view.
     */
    private View stickyHeader;
    private TextView stickyHeaderTitle;

    /**
     * The menu row currently painted white; it is repainted with the tab color when another row
     * takes its place.
     */
    private View selectedMenuView;
    /**
     * The firstVisibleItem handled on the previous scroll event. Starting at -1 makes the first
     * event always refresh the header and the menu highlight.
     */
    private int currentPosition = -1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categorize, container, false);
        ButterKnife.bind(this, view);
        // Registers the host activity with AppManager each time the view is created.
        AppManager.getInstance().addActivity(getActivity());

        // 有此行才能响应右上角菜单按钮
        setHasOptionsMenu(true);

        // initViews reads the bound fields, so it must run after ButterKnife.bind.
        initViews(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return  super.onOptionsItemSelected(item);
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

    private void initViews(View view) {

        // With no category data, no adapters or listeners are attached and both lists stay empty.
        if (Main2Activity.categories != null) {
            // The header's layout params are later cast to MarginLayoutParams, so tv_title's
            // parent must supply margin params.
            stickyHeader = stickyHeaderTitle = tv_title;
            menuAdapter = new MenuAdapter(getActivity(), menuNames);
            lv_menu.setAdapter(menuAdapter);

            homeAdapter = new CategoryAdapter(getActivity(), categoryBeans);
            lv_home.setAdapter(homeAdapter);

            lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // setSelectedIndex followed by notifyDataSetInvalidated makes every menu row
                    // redraw with the new selection.
                    menuAdapter.setSelectedIndex(position);
                    //更新左边
                    menuAdapter.notifyDataSetInvalidated();
                    //更新右边
                    tv_title.setText(menuNames.get(position));

                    // Example: entries with 3 and 2 rows give positions [0, 3], so clicking entry
                    // 1 selects right-list row 3. An entry with no rows shares its start with the
                    // next entry.
                    lv_home.setSelection(categoryPositions.get(position));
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
                    int childPosition = 0;
                    try {
                        // The menu entry of the first visible row: the last entry whose rows start
                        // at or before it.
                        int current = 0;
                        // Example: positions [0, 3, 5] with firstVisibleItem 4 gives current 0,
                        // then 1 (3 <= 4), then stops (5 > 4), so current is 1. Entries that share
                        // a start are stepped past, so the last of them wins.
                        while (current + 1 < categoryPositions.size() && categoryPositions.get(current + 1) <= firstVisibleItem) {
                            current++;
                        }

                        //第一个可见Item变化时,重置topMargin=0并记录当前组对应的菜单项为选中
                        if (firstVisibleItem != currentPosition) {
                            // A new first row starts with the header back in its normal place; the
                            // push-up below may move it again.
                            ViewGroup.MarginLayoutParams layoutParams =
                                    (ViewGroup.MarginLayoutParams) stickyHeader.getLayoutParams();
                            layoutParams.topMargin = 0;
                            stickyHeader.setLayoutParams(layoutParams);

                            // On scroll the header shows the first visible row's own name, while a
                            // menu click shows the menu entry's name.
                            stickyHeaderTitle.setText(categoryBeans.get(firstVisibleItem).getName());

                            if (selectedMenuView != null)
                                selectedMenuView.setBackgroundColor(getResources().getColor(R.color.frament_tab_color));
                            // getChildAt counts from the first menu row currently shown. A null
                            // result makes the next call throw, and that exception is caught
                            // below.
                            selectedMenuView = lv_menu.getChildAt(current);
                            selectedMenuView.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        //如果存在下一组,则滚动中的当前组标题上移
                        if (firstVisibleItem + 1 < categoryBeans.size()) {
                            // childPosition is 0 here, so this is the top visible row of the right
                            // list.
                            View childView = view.getChildAt(childPosition);
                            if (childView != null) {
                                int titleHeight = stickyHeader.getHeight();
                                int bottom = childView.getBottom();
                                ViewGroup.MarginLayoutParams layoutParams =
                                        (ViewGroup.MarginLayoutParams) stickyHeader.getLayoutParams();
                                // Example: a header 60 px high and a row bottom at 40 px give
                                // topMargin -20, so the header slides up 20 px as the row leaves.
                                if (bottom < titleHeight) {
                                    float pushedDistance = bottom - titleHeight;
                                    layoutParams.topMargin = (int) pushedDistance;
                                    stickyHeader.setLayoutParams(layoutParams);
                                } else {
                                    // The params are only set again when the margin actually needs
                                    // resetting.
                                    if (layoutParams.topMargin != 0) {
                                        layoutParams.topMargin = 0;
                                        stickyHeader.setLayoutParams(layoutParams);
                                    }
                                }
                            }

                        }
                        // This is reached only if nothing above threw, so a failed update is
                        // retried on the next scroll event.
                        currentPosition = firstVisibleItem;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //获得分组item
            if (menuNames.size() > 0) {
                // Clearing first stops a recreated view from appending the same entries a second
                // time to lists this instance still holds.
                menuNames.clear();
            }
            if (categoryPositions.size() > 0) {
                categoryPositions.clear();
            }
            if (categoryBeans.size() > 0) {
                categoryBeans.clear();
            }
            for (int i = 0; i < Main2Activity.categories.size(); i++) {
                Shangdian156Bean.Fenlei fenlei = Main2Activity.categories.get(i);
                // Only entries with pid "0" become menu entries; all other top-level items are
                // skipped.
                if(fenlei.getPid().equals("0")) {
                    menuNames.add(fenlei.getName());
                    // Stores the entry's first row in categoryBeans, the right list's rows.
                    categoryPositions.add(categoryBeans.size());
                    if(fenlei.getZi().size() > 0) {
                        for (int j = 0; j < fenlei.getZi().size(); j++) {
                            CategoryBean categoryBean = new CategoryBean();
                            // A child becomes a row only if its pid equals this entry's id, so an
                            // entry can end up with fewer rows than children.
                            if(fenlei.getZi().get(j).getPid().equals(fenlei.getId())) {
                                categoryBean.setId(fenlei.getZi().get(j).getId());
                                categoryBean.setName(fenlei.getZi().get(j).getName());
                                categoryBean.setPid(fenlei.getZi().get(j).getPid());
                                categoryBean.setType(fenlei.getZi().get(j).getType());
                                categoryBean.setDataList(fenlei.getZi().get(j).getData());
                                categoryBeans.add(categoryBean);
                            }
                        }
                    } else {
                        // An entry without children becomes a single row of itself if it has data;
                        // otherwise it adds no rows.
                        if(fenlei.getData().size() > 0) {
                            CategoryBean categoryBean = new CategoryBean();
                            categoryBean.setId(fenlei.getId());
                            categoryBean.setName(fenlei.getName());
                            categoryBean.setPid(fenlei.getPid());
                            categoryBean.setType(fenlei.getType());
                            categoryBean.setDataList(fenlei.getData());
                            categoryBeans.add(categoryBean);
                        }
                    }
                }
            }
        }
    }
}
