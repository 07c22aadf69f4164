// View binding of ahzy_fragment_web_page.xml, written by hand in the form of the generated ones.
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsalia.common.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to ahzy_fragment_web_page: a FrameLayout root holding a WebView and a
 * ProgressBar, found once at bind time.
 */
public final class AhzyFragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private AhzyFragmentWebPageBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone, with no parent layout params and no attach.
   */
  @NonNull
  public static AhzyFragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is left to this method: the root is added to parent only when attachToParent is true,
   * and parent must then be non-null.
   */
  @NonNull
  public static AhzyFragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ahzy_fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks web_view, then progress_bar. A missing one breaks out with its id kept, so the
   * exception names it.
   */
  @NonNull
  public static AhzyFragmentWebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new AhzyFragmentWebPageBinding((FrameLayout) rootView, webView, progressBar);
    }
    // The int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

