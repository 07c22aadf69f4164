// View binding of ahzy_activity_wechat_login.xml, written by hand in the form of the generated ones.
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsalia.common.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the LinearLayout root of ahzy_activity_wechat_login and its six child
 * views, looked up once when bound. The constructor is private, so an instance comes only from
 * inflate or bind.
 */
public final class AhzyActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWechatLogin;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvNoChannel;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  private AhzyActivityWechatLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvWechatLogin, @NonNull TextView tvQqLogin, @NonNull TextView tvNoChannel, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWechatLogin = tvWechatLogin;
    this.tvQqLogin = tvQqLogin;
    this.tvNoChannel = tvNoChannel;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static AhzyActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false and the root is added by hand afterwards.
   * Parent still supplies the layout params, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AhzyActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ahzy_activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six views in field order and leaves the labeled block at the first null, with id
   * still holding that view's id. For example, with tv_qq_login absent, ivClose and tvWechatLogin
   * are found and the error names tv_qq_login.
   */
  @NonNull
  public static AhzyActivityWechatLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = rootView.findViewById(id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      TextView tvQqLogin = rootView.findViewById(id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_channel;
      TextView tvNoChannel = rootView.findViewById(id);
      if (tvNoChannel == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AhzyActivityWechatLoginBinding((LinearLayout) rootView, ivClose, tvWechatLogin, tvQqLogin, tvNoChannel, cbAgreement, tvAgreement);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

