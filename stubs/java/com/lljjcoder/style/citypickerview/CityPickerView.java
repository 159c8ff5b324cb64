// Stand-in for the city picker's CityPickerView (liji.library.dev:citypickerview), written from the app's calls: province, city and district chosen in turn from lists read from com/lljjcoder/citys.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CityPickerView {

    private interface Pick {
        void picked(String name);
    }

    private Context context;
    private OnCityItemClickListener listener;
    private AlertDialog dialog;

    /** Provinces, each with its cities, each with its districts, in the data file's order. */
    public static Map<String, Map<String, List<String>>> loadCities() {
        InputStreamReader data = new InputStreamReader(CityPickerView.class.getResourceAsStream("/com/lljjcoder/citys.json"), StandardCharsets.UTF_8);
        return new Gson().fromJson(data, new TypeToken<Map<String, Map<String, List<String>>>>() { }.getType());
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The config is ignored in this stub, unlike the library, which keeps it and builds its picker
     * from its settings.
     */
    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Map<String, Map<String, List<String>>> provinces = loadCities();
        show("选择省份", provinces.keySet(), province -> {
            final Map<String, List<String>> cities = provinces.get(province);
            show("选择城市", cities.keySet(), city -> show("选择区县", cities.get(city),
                    district -> listener.onSelected(new ProvinceBean(province), new CityBean(city), new DistrictBean(district))));
        });
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void show(String title, Collection<String> names, final Pick pick) {
        final String[] items = names.toArray(new String[0]);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> pick.picked(items[which]))
                .setNegativeButton("取消", (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
