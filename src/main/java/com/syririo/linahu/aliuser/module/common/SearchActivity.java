/*
 * Search-input screen. The hint comes from the launching intent's extras, the back icon closes
 * without setting a result, and the search button returns the trimmed query under "title" with
 * result code 1.
 */
package com.syririo.linahu.aliuser.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class SearchActivity extends BaseActivitySimple {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Intent intent;

    public void initView() {
        intent = getIntent();
        // getExtras must be non-null here, so callers have to pass extras, normally the "hint"
        // string.
        Bundle bundle = intent.getExtras();
        String hint = bundle.getString("hint");
        etTitle.setHint(hint);
        setListeners();
    }

    public void setListeners() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvSearch.setOnClickListener(v -> {
            String title = etTitle.getText().toString().trim();
            // A blank query keeps the screen open and shows a prompt toast.
            if (title.isEmpty()) {
                ToastUtil.showToast("请输入您要搜索的内容");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                // The query is added to the launching intent itself, which is then sent back as
                // the result.
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
    }
}
