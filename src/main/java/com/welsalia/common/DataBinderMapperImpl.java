/*
 * Maps this package's two data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before it builds the binding. getLayoutId goes the other way, from a tag to the
 * layout resource id, and convertBrIdToString names binding property ids. No other mappers are
 * chained as dependencies.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hand-written in place of the generated mapper: layout id to binding Impl of this package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AHZYDIALOGINTERSTITIALAD = 1;

  private static final int LAYOUT_DIALOGCLOCKUSER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_interstitial_ad, LAYOUT_AHZYDIALOGINTERSTITIALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout id, and the local numbers start at 1, so
    // a layout this mapper does not know falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must equal the exact string checked below for its layout; any other tag, or
      // none, throws instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AHZYDIALOGINTERSTITIALAD: {
          if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
            return new AhzyDialogInterstitialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, as an unknown one does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(9, "onClickBack");
      sKeys.put(10, "onClickJump");
      sKeys.put(17, "url");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ahzy_dialog_interstitial_ad_0", R.layout.ahzy_dialog_interstitial_ad);
      sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
    }
  }
}
