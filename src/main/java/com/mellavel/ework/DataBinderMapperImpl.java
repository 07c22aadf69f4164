/*
 * Maps this app's layout resource ids and root-view tags to the matching binding Impl
 * constructors. A layout id is first turned into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP; a switch then checks the root's tag against that layout's expected
 * tag before constructing the binding. Two lazily loaded holder classes answer the reverse
 * questions: a tag to its layout id, and a BR id to its property name. Unknown layouts give null,
 * so the merged mapper in androidx.databinding can try its next mapper.
 */
package com.mellavel.ework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.databinding.BannerItemBindingImpl;
import com.mellavel.ework.databinding.DeleteDialogLayoutBindingImpl;
import com.mellavel.ework.databinding.DocumentDialogAddBindingImpl;
import com.mellavel.ework.databinding.EmptyLayoutBindingImpl;
import com.mellavel.ework.databinding.FragmentCheckFileBindingImpl;
import com.mellavel.ework.databinding.FragmentDocumentBindingImpl;
import com.mellavel.ework.databinding.FragmentHomePageBindingImpl;
import com.mellavel.ework.databinding.FragmentMemberBindingImpl;
import com.mellavel.ework.databinding.FragmentMineBindingImpl;
import com.mellavel.ework.databinding.FragmentQQCourseBindingImpl;
import com.mellavel.ework.databinding.FragmentTabHomeBindingImpl;
import com.mellavel.ework.databinding.FragmentWechatCourseBindingImpl;
import com.mellavel.ework.databinding.ItemDocumentBindingImpl;
import com.mellavel.ework.databinding.ItemGoodBindingImpl;
import com.mellavel.ework.databinding.ItemTemplateBindingImpl;
import com.mellavel.ework.databinding.MemberItemBindingImpl;
import com.mellavel.ework.databinding.MineItemBindingImpl;
import com.mellavel.ework.databinding.RenameDialogLayoutBindingImpl;
import com.mellavel.ework.databinding.ShareDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hand-written in place of the generated mapper: layout id to binding Impl of this app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, and 0 must
   * mean the layout is not this app's.
   */
  private static final int LAYOUT_BANNERITEM = 1;

  private static final int LAYOUT_DELETEDIALOGLAYOUT = 2;

  private static final int LAYOUT_DOCUMENTDIALOGADD = 3;

  private static final int LAYOUT_EMPTYLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTCHECKFILE = 5;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 6;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 7;

  private static final int LAYOUT_FRAGMENTMEMBER = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTQQCOURSE = 10;

  private static final int LAYOUT_FRAGMENTTABHOME = 11;

  private static final int LAYOUT_FRAGMENTWECHATCOURSE = 12;

  private static final int LAYOUT_ITEMDOCUMENT = 13;

  private static final int LAYOUT_ITEMGOOD = 14;

  private static final int LAYOUT_ITEMTEMPLATE = 15;

  private static final int LAYOUT_MEMBERITEM = 16;

  private static final int LAYOUT_MINEITEM = 17;

  private static final int LAYOUT_RENAMEDIALOGLAYOUT = 18;

  private static final int LAYOUT_SHAREDIALOGLAYOUT = 19;

  /**
   * Sized for the 19 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Example: R.layout.banner_item maps to 1, so getDataBinder lands on case LAYOUT_BANNERITEM.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item, LAYOUT_BANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog_layout, LAYOUT_DELETEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_dialog_add, LAYOUT_DOCUMENTDIALOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_file, LAYOUT_FRAGMENTCHECKFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_q_course, LAYOUT_FRAGMENTQQCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_course, LAYOUT_FRAGMENTWECHATCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item, LAYOUT_MEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_dialog_layout, LAYOUT_RENAMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog_layout, LAYOUT_SHAREDIALOGLAYOUT);
  }

  /**
   * Single-root variant, for a layout inflated with one root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids from other modules give 0 and go straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is how a binding recognises its layout; an untagged root is treated as an error
      // rather than a lookup miss, so it throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERITEM: {
          // The tag must match exactly; a root tagged for another layout throws instead of binding
          // the wrong Impl.
          if ("layout/banner_item_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag received.
          throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEDIALOGLAYOUT: {
          if ("layout/delete_dialog_layout_0".equals(tag)) {
            return new DeleteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTDIALOGADD: {
          if ("layout/document_dialog_add_0".equals(tag)) {
            return new DocumentDialogAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_dialog_add is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKFILE: {
          if ("layout/fragment_check_file_0".equals(tag)) {
            return new FragmentCheckFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQQCOURSE: {
          if ("layout/fragment_q_q_course_0".equals(tag)) {
            return new FragmentQQCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_q_q_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATCOURSE: {
          if ("layout/fragment_wechat_course_0".equals(tag)) {
            return new FragmentWechatCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERITEM: {
          // The Impl takes a root array; an included or inflated single root is wrapped.
          if ("layout/member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // mine_item's Impl also takes a root array, so its single root is wrapped the same way
            // as member_item's.
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RENAMEDIALOGLAYOUT: {
          if ("layout/rename_dialog_layout_0".equals(tag)) {
            return new RenameDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rename_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOGLAYOUT: {
          if ("layout/share_dialog_layout_0".equals(tag)) {
            return new ShareDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id belongs to no layout of this app.
    return null;
  }

  /**
   * Root-array variant; only member_item and mine_item are accepted here, and every other id
   * returns null even when it is in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input counts as no match rather than an error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEMBERITEM: {
          if ("layout/member_item_0".equals(tag)) {
            // The array is handed on as given, while the single-view path above wraps one view.
            return new MemberItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag string to its R.layout id, 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is loaded only on first use here, since a nested class is initialised on
    // first access.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids with no name, e.g. 1, which BR does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers: the other module's mapper is registered next to this one by the
    // androidx.databinding DataBinderMapperImpl.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Maps BR id to name; its static block runs only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten BR ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.imgRs, "imgRs");
      sKeys.put(BR.onClickBack, "onClickBack");
      sKeys.put(BR.onClickJump, "onClickJump");
      sKeys.put(BR.onItemClickListener, "onItemClickListener");
      sKeys.put(BR.page, "page");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.url, "url");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 19 becomes a 32-slot table with a resize threshold of 24 at load factor
     * 0.75, so the 19 puts never resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys are the same tag strings getDataBinder compares against.
      sKeys.put("layout/banner_item_0", R.layout.banner_item);
      sKeys.put("layout/delete_dialog_layout_0", R.layout.delete_dialog_layout);
      sKeys.put("layout/document_dialog_add_0", R.layout.document_dialog_add);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_check_file_0", R.layout.fragment_check_file);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_q_q_course_0", R.layout.fragment_q_q_course);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_wechat_course_0", R.layout.fragment_wechat_course);
      sKeys.put("layout/item_document_0", R.layout.item_document);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/member_item_0", R.layout.member_item);
      sKeys.put("layout/mine_item_0", R.layout.mine_item);
      sKeys.put("layout/rename_dialog_layout_0", R.layout.rename_dialog_layout);
      sKeys.put("layout/share_dialog_layout_0", R.layout.share_dialog_layout);
    }
  }
}
