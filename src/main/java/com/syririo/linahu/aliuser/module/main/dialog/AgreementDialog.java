/*
 * Shows a full-screen consent dialog that ignores taps outside it. Its body is a plain lead
 * sentence, then two colored link phrases joined by a connector word, then a closing sentence in a
 * second color. Each link phrase opens WebViewActivity with a title and a link in its extras. The
 * yes button stores the first-launch flag through SpUtil, dismisses the dialog, then forwards the
 * click. The no button only forwards the click and leaves the dialog open. setListener must be
 * called before either button is tapped, because both handlers call the listener without a check.
 */
package com.syririo.linahu.aliuser.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.listener.AgreementClickListener;

public class AgreementDialog extends Dialog {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Receives both button clicks; the caller tells them apart by the clicked view.
     */
    AgreementClickListener listener;

    private Context context;
    /**
     * Keeps the context so the link handlers can start activities from it.
     */
    public AgreementDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        // Width and height of MATCH_PARENT make the window fill the screen, so the size of the
        // visible card is left to the layout.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        SpannableString span1 = new SpannableString(context.getResources().getString(R.string.agreement_text_1));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        span1.setSpan(colorSpan, 0, span1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//前景，前景色
        // The clickable range runs from 0 to the phrase's length, so a tap anywhere on the phrase
        // opens the agreement page.
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreementDialog.this.context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册与使用协议");
                bundle.putString("link", "https://portal.example/#/terms-of-service");
                intent.putExtras(bundle);
                AgreementDialog.this.context.startActivity(intent);
            }
        }, 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span2 = new SpannableString(context.getResources().getString(R.string.agreement_text_2));
        span2.setSpan(colorSpan, 0, span2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//前景，前景色
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AgreementDialog.this.context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私声明");
                bundle.putString("link", "https://portal.example/#/privacyUser");
                intent.putExtras(bundle);
                AgreementDialog.this.context.startActivity(intent);
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The connector and closing text get their own color, so only the two link phrases stand
        // out.
        int weight = context.getResources().getColor(R.color.token_ungranted);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(weight);

        SpannableString span3 = new SpannableString("和");
        span3.setSpan(colorSpan2, 0, span3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString span4 = new SpannableString("了解详细信息。如您同意，请点击“同意”开始使用我们的产品和服务。");
        span4.setSpan(colorSpan2, 0, span4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



        // setText seeds the plain lead sentence. Each append keeps that SpannableString's spans,
        // which gives the order: lead, first link, connector, second link, closing sentence.
        tvDesc.setText("请您仔细阅读“注册与使用协议”和“隐私声明”各条款，为了保证您的正常使用，我们可能会对您的部分个人信息进行收集和使用。你可阅读");
        tvDesc.append(span1);
        tvDesc.append(span3);
        tvDesc.append(span2);
        tvDesc.append(span4);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not react
        // to taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvNo.setOnClickListener(view -> {
            listener.onClick(view);
        });
        tvYes.setOnClickListener(view -> {
            // The first-launch flag is stored only on agreement. Declining leaves it unchanged and
            // does not dismiss here.
            SpUtil.setFirstFlag("1");
            dismiss();
            listener.onClick(view);
        });


    }

    public void setListener(AgreementClickListener listener) {
        this.listener = listener;
    }
}
