/*
 * Shows a consent dialog whose message holds two tappable links that open the URLs from
 * ChannelUtil in a web page. The constructor does all setup in order: layout, then message text,
 * then buttons. Agreeing calls the callback and then dismisses. Disagreeing dismisses and finishes
 * the hosting Activity. Tapping outside the dialog does not close it.
 */
package com.welsalia.common.module.policy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalia.common.R;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.common.util.ChannelUtil;

public class PrivacyPolicyDialog extends Dialog {

    /**
     * Set before initPrivacyTv runs, which reads it for the URLs and the spans.
     */
    public Context context;

    public PrivacyPolicyDialog(@NonNull Activity context, PrivacyPolicyInterface privacyPolicyInterface) {
        super(context, R.style.mydialog);
        this.context = context;
        setContentView(R.layout.dialog_privacy_policy_layout);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_message);
        initPrivacyTv(tvTitle);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyPolicyInterface.onPrivacyPolicy();
                dismiss();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyDialog.this.dismiss();
                // context here is the constructor's Activity parameter, which shadows the Context
                // field; the field itself has no finish().
                context.finish();
            }
        });
    }

    /**
     * Builds the message with setText followed by append calls, so the call order is the reading
     * order, and the appended spans stay clickable inside the text.
     */
    public final void initPrivacyTv(TextView tvPrivacyTip) {
        String policyText = "您点击“同意“即表示您已阅读并同意";
        tvPrivacyTip.setLineSpacing(8, 1.0f);
        // Without this movement method the ClickableSpans never receive taps.
        tvPrivacyTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTip.setText(policyText);
        // A null color makes the link use the theme's colorPrimary.
        tvPrivacyTip.append(generateSpan(context, "《用户协议》", ChannelUtil.getUserUrl(context), null));
        tvPrivacyTip.append("以及");
        tvPrivacyTip.append(generateSpan(context, "《隐私政策》", ChannelUtil.getPrivacyUrl(context), null));
        tvPrivacyTip.append("我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺： \n保我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权．我们不会使用您的个人信息用于您未授权的其他途径或目的。");
    }

    /**
     * 生成可点击的SpannableString
     *
     * @param context  Context
     * @param str      展示的字符
     * @param action   点击后打开的网页地址
     * @param color    文字颜色，为空时使用主题主色
     * @return 处理后的SpannableString
     */
    public static SpannableString generateSpan(final Context context, final String str, final String action, Integer color) {
        SpannableString spannableString = new SpannableString(str);
        // One span covers the whole label, from 0 to its length.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Passes the URL and the label text on to the web page.
                WebPageFragment.Companion.start(context, action, str, false, null, true, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // A failure while styling is printed and ignored, so drawing goes on with whatever
                // was already set on the paint.
                try {
                    if (color != null) {
                        ds.setColor(color);
                    } else {
                        // Reads colorPrimary from the context's theme, falls back to Color.GREEN
                        // if it is missing, and recycles the array after use.
                        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
                        ds.setColor(typedArray.getColor(0, Color.GREEN));
                        typedArray.recycle();
                    }
                    ds.setUnderlineText(false);    //去掉下划线
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //SPAN_INCLUSIVE_EXCLUSIVE       前面包括,后面不包括
        //SPAN_INCLUSIVE_INCLUSIVE       都包括
        //SPAN_EXCLUSIVE_EXCLUSIVE       都不包括
        //SPAN_EXCLUSIVE_INCLUSIVE       前面不包括,后面包括

        return spannableString;
    }
}
