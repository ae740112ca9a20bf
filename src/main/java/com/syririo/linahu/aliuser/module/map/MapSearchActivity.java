/*
 * Runs a place search screen that suggests addresses while the user types, restricted to the city
 * given in the launching intent. Each non-blank change starts an asynchronous AMap input-tips
 * query, and its callback rebuilds the list from the tips that carry coordinates. Tapping a row
 * returns that Tip under "ExtraTip" with result code 1 and closes the screen. Clearing the text
 * empties the current list.
 */
package com.syririo.linahu.aliuser.module.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.module.map.f.SearchTipAdapter;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private SearchView searchView;
    private ListView resultList;
    private LinearLayout backLayout;
    private List<Tip> tips;
    private SearchTipAdapter adapter;
    private Intent intent;
    private String locationCity;
    private Activity activity;

    //输入为空或者只有空格
    public static boolean isBlank(final String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 初始化控件为焦点可用状态
     */
    private void initSearchView() {
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        // These calls expand the box and give it focus at start, so the user can type right away.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        activity = this;
        //获取传入的定位城市信息
        intent = getIntent();
        // The caller must pass extras containing locationCity, since getExtras is dereferenced
        // directly.
        locationCity = intent.getExtras().getString("locationCity");
        initSearchView();
        resultList = (ListView) findViewById(R.id.listView);
        resultList.setOnItemClickListener(this);
        backLayout = (LinearLayout) findViewById(R.id.layout_address_list_back);
        backLayout.setOnClickListener(this);
    }

    //搜索框文字变化的回调
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!isBlank(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, locationCity);
            // Uses the application context, so the query does not hold on to the activity.
            Inputtips inputTips = new Inputtips(activity.getApplicationContext(), inputquery);
            inputTips.setInputtipsListener(this);
            //获取输入提示的异步接口
            inputTips.requestInputtipsAsyn();
        } else {
            // Both are null before the first successful response; otherwise the shown list is
            // cleared in place.
            if (adapter != null && tips != null) {
                tips.clear();
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the search service's success code; any other code shows only a toast and keeps
        // the old list.
        if (rCode == 1000) {
            tips = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are dropped, so every row can return coordinates.
                if (tipList.get(i).getPoint() != null) {
                    tips.add(tipList.get(i));
                }
            }
            // A new list and adapter are made on each response, so later clears act on the latest
            // list.
            adapter = new SearchTipAdapter(getApplicationContext(), tips);
            resultList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("查询出错啦");
        }
    }

    //点击ListView的回调
    @Override
    public void onItemClick(final AdapterView<?> l, final View v, final int position, final long id) {
        if (tips != null) {
            Tip tip = (Tip) l.getItemAtPosition(position);
            //回传用户选中的地址
            Intent intent = new Intent();
            intent.putExtra("ExtraTip", tip);
            // The caller has to check for result code 1, not RESULT_OK.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    //返回
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address_list_back:
                finish();
                break;
            default:
                break;
        }
    }
}
