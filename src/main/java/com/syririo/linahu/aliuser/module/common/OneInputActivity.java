/*
 * Single-field input screen. The caller supplies "title" and "hint" extras, and the toolbar's
 * confirm action returns the trimmed text under "input" with result code 1, sent in the launching
 * intent.
 */
package com.syririo.linahu.aliuser.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class OneInputActivity extends BaseActivitySimple {
    @BindView(R.id.et_input)
    EditText etInput;
    Intent intent;

    public void initView() {
        intent = getIntent();
        // title must be present, because it is dereferenced by equals below and used in the
        // empty-input prompt.
        String title = intent.getStringExtra("title");
        String hint = intent.getStringExtra("hint");
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle(title);
        toolBar.setBackListener(v -> finish());
        // Only for this one title is the field switched to numeric input with a decimal point
        // allowed; every other title keeps the layout's input type.
        if(title.equals("充值金额")){
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        toolBar.setTextWithListener("确定", v -> {
            String input = etInput.getText().toString().trim();
            // Empty or whitespace-only input keeps the screen open and shows a prompt built from
            // the title.
            if (input.isEmpty()) {
                ToastUtil.showToast("请输入" + title);
            } else {
                intent.putExtra("input", input);
                setResult(1, intent);
                finish();
            }
        });
        etInput.setHint(hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_one);
        ButterKnife.bind(this);
        initView();
    }
}
