/*
 * Shows a loading dialog with a spinning image and an optional message. buildDialog stores the
 * message in the arguments Bundle under "msg". convertView reads that message back, finds the two
 * views and builds the rotation. onStart then starts the rotation, relying on convertView having
 * already set iv_progress and animationSet.
 */
package com.mellavel.ework.util.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavel.ework.R;

public class ProgressDialog extends BaseDialog {

    public ImageView iv_progress;
    public TextView tv_show_progress;

    public AnimationSet animationSet;

    public String loading_msg;

    public static ProgressDialog buildDialog(String msg) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.hg_dialog_progress_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        Bundle bundle = dialog.getArguments();
        if (bundle != null) {
            loading_msg = bundle.getString("msg");
        }
        iv_progress = (ImageView) holder.getView(R.id.iv_progress);
        tv_show_progress = (TextView) holder.getView(R.id.tv_show_progress);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(loading_msg)) {
            tv_show_progress.setText(loading_msg);
        }
        loadProgressAnimation();
    }

    /**
     * Has an effect only after convertView has found the TextView; null or empty text is ignored.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg) && tv_show_progress != null) {
            tv_show_progress.setText(msg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        iv_progress.startAnimation(animationSet);
    }

    /**
     * 执行操作动画
     */
    public final void loadProgressAnimation() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RESTART, 0.5f,
                Animation.RESTART, 0.5f);
        // Turns from 0 to 359 degrees about the pivot point at 0.5, once every 1000 ms at even
        // speed, repeating without end.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotate.setInterpolator(interpolator);
        animationSet.addAnimation(rotate);
    }


}
