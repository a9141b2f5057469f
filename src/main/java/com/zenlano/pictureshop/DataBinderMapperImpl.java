/*
 * Maps each of the app's 26 data-bound layouts to its binding class for the AndroidX data binding
 * runtime. A layout resource id first becomes a small local index through layoutIndexByResId.
 * getDataBinder then switches on that index, checks the root view's tag string and builds the
 * matching binding around the view. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. Both static tables are filled once at class load and
 * are only read afterwards in the shown code, and collectDependencies adds the base-adapters
 * mapper to the chain.
 */
package com.zenlano.pictureshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.databinding.ActivityAboutUsBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityCameraBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityDeleteAccountBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityEditPictureBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityExperienceBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityFeedbackBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityLoginBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityMainBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityMoreBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityPictureShopBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityPreviewBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityPrivacyBindingImpl;
import com.zenlano.pictureshop.databinding.ActivitySettingBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityVideoSnapshotsBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityVipBindingImpl;
import com.zenlano.pictureshop.databinding.ActivityX5webviewBindingImpl;
import com.zenlano.pictureshop.databinding.FragmentHistoryBindingImpl;
import com.zenlano.pictureshop.databinding.FragmentHomeBindingImpl;
import com.zenlano.pictureshop.databinding.FragmentMineBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutAppearanceResultBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutCropBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutIdPhotoResultBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutPicResultBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutPicResultExBindingImpl;
import com.zenlano.pictureshop.databinding.LayoutTitleBindingImpl;
import com.zenlano.pictureshop.databinding.PayResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup has two steps: a resource id becomes a local index from 1 to 26, and only then is
 * the layout's tag checked, so a layout that belongs to another mapper falls through to null
 * rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not this mapper's layout; a new layout needs the next free number
   * here, a put in the static block, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYCAMERA = 2;
  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;
  private static final int LAYOUT_ACTIVITYEDITPICTURE = 4;
  private static final int LAYOUT_ACTIVITYEXPERIENCE = 5;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;
  private static final int LAYOUT_ACTIVITYLOGIN = 7;
  private static final int LAYOUT_ACTIVITYMAIN = 8;
  private static final int LAYOUT_ACTIVITYMORE = 9;
  private static final int LAYOUT_ACTIVITYPICTURESHOP = 10;
  private static final int LAYOUT_ACTIVITYPREVIEW = 11;
  private static final int LAYOUT_ACTIVITYPRIVACY = 12;
  private static final int LAYOUT_ACTIVITYSETTING = 13;
  private static final int LAYOUT_ACTIVITYVIDEOSNAPSHOTS = 14;
  private static final int LAYOUT_ACTIVITYVIP = 15;
  private static final int LAYOUT_ACTIVITYX5WEBVIEW = 16;
  private static final int LAYOUT_FRAGMENTHISTORY = 17;
  private static final int LAYOUT_FRAGMENTHOME = 18;
  private static final int LAYOUT_FRAGMENTMINE = 19;
  private static final int LAYOUT_LAYOUTAPPEARANCERESULT = 20;
  private static final int LAYOUT_LAYOUTCROP = 21;
  private static final int LAYOUT_LAYOUTIDPHOTORESULT = 22;
  private static final int LAYOUT_LAYOUTPICRESULT = 23;
  private static final int LAYOUT_LAYOUTPICRESULTEX = 24;
  private static final int LAYOUT_LAYOUTTITLE = 25;
  /**
   * There are 26 layouts in total; the same count is the starting capacity of layoutIndexByResId
   * and InnerLayoutIdLookup.sKeys, which only sizes them and does not cap them.
   */
  private static final int LAYOUT_PAYRESULT = 26;

  /**
   * Keyed by R.layout resource ids with the local indices above as values; filled once in the
   * static block when the class loads, before any method can read it.
   */
  public static final SparseIntArray layoutIndexByResId = new SparseIntArray(26);
  static {
    // Each put pairs one layout resource with its local index; a resource missing here makes
    // getDataBinder return null for it even if a case exists in the switch.
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_edit_picture, LAYOUT_ACTIVITYEDITPICTURE);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_experience, LAYOUT_ACTIVITYEXPERIENCE);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_picture_shop, LAYOUT_ACTIVITYPICTURESHOP);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_video_snapshots, LAYOUT_ACTIVITYVIDEOSNAPSHOTS);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.activity_x5webview, LAYOUT_ACTIVITYX5WEBVIEW);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_appearance_result, LAYOUT_LAYOUTAPPEARANCERESULT);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_crop, LAYOUT_LAYOUTCROP);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_id_photo_result, LAYOUT_LAYOUTIDPHOTORESULT);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_pic_result, LAYOUT_LAYOUTPICRESULT);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_pic_result_ex, LAYOUT_LAYOUTPICRESULTEX);
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // Last put; after this block all 26 resource ids resolve to indices 1 through 26 and any other
    // id resolves to 0.
    layoutIndexByResId.put(com.zenlano.pictureshop.R.layout.pay_result, LAYOUT_PAYRESULT);
  }

  /**
   * Returns one extra mapper, the one from the data binding base-adapters library, so the runtime
   * can also resolve what that library defines; a fresh list and mapper are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids map to names through InnerBrLookup, which holds only id 0 as "_all"; any other id gives
   * null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Single-root path: the resource id becomes a local index, the root view's tag must then equal
   * "layout/<name>_0" for that layout, and the matching binding class is built around the view.
   * Example: R.layout.activity_camera gives index 2, the tag "layout/activity_camera_0" passes,
   * and an ActivityCameraBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and ends in the null return,
    // so null tells the caller that this mapper has no binding for that layout.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; for those, a view without a tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals on a string literal, so a tag of another type or
      // with other text never matches and ends in IllegalArgumentException; no case falls back to
      // a different binding class.
      switch(localizedLayoutId) {
        // The tag must name the same layout as the resource id: a view inflated from
        // activity_camera but passed with R.layout.activity_about_us carries
        // "layout/activity_camera_0" and throws here.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a log shows which layout the view actually
          // came from.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPICTURE: {
          if ("layout/activity_edit_picture_0".equals(tag)) {
            return new ActivityEditPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCE: {
          if ("layout/activity_experience_0".equals(tag)) {
            return new ActivityExperienceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESHOP: {
          if ("layout/activity_picture_shop_0".equals(tag)) {
            return new ActivityPictureShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSNAPSHOTS: {
          if ("layout/activity_video_snapshots_0".equals(tag)) {
            return new ActivityVideoSnapshotsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_snapshots is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYX5WEBVIEW: {
          if ("layout/activity_x5webview_0".equals(tag)) {
            return new ActivityX5webviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_x5webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPEARANCERESULT: {
          if ("layout/layout_appearance_result_0".equals(tag)) {
            return new LayoutAppearanceResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_appearance_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCROP: {
          if ("layout/layout_crop_0".equals(tag)) {
            return new LayoutCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDPHOTORESULT: {
          if ("layout/layout_id_photo_result_0".equals(tag)) {
            return new LayoutIdPhotoResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_photo_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICRESULT: {
          if ("layout/layout_pic_result_0".equals(tag)) {
            return new LayoutPicResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pic_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICRESULTEX: {
          if ("layout/layout_pic_result_ex_0".equals(tag)) {
            return new LayoutPicResultExBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pic_result_ex is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        // Last case; the switch has no default, but every index from 1 to 26 has a case, so a
        // known layout always either returns a binding or throws.
        case  LAYOUT_PAYRESULT: {
          if ("layout/pay_result_0".equals(tag)) {
            return new PayResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIndexByResId, because every index stored there
    // has a case that returns or throws.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: InnerLayoutIdLookup turns a tag such as
   * "layout/layout_crop_0" into R.layout.layout_crop. A null tag or one not in the table gives 0,
   * the same no-match value that layoutIndexByResId uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root path for an array of root views: a null or empty array returns null before any
   * lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout still requires a tag on views[0], but the switch below has no cases, so once
    // the tag check passes every layout ends in the null return.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps BR field ids to their names for convertBrIdToString; its only entry is id 0, "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId; its 26 keys are the same literals the switch in
   * getDataBinder compares against, so a tag changed in one place and not the other breaks either
   * the lookup or the binder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A plain HashMap filled once at class load; the shown code only reads it afterwards.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_about_us_0", com.zenlano.pictureshop.R.layout.activity_about_us);
      sKeys.put("layout/activity_camera_0", com.zenlano.pictureshop.R.layout.activity_camera);
      sKeys.put("layout/activity_delete_account_0", com.zenlano.pictureshop.R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_picture_0", com.zenlano.pictureshop.R.layout.activity_edit_picture);
      sKeys.put("layout/activity_experience_0", com.zenlano.pictureshop.R.layout.activity_experience);
      sKeys.put("layout/activity_feedback_0", com.zenlano.pictureshop.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.zenlano.pictureshop.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.zenlano.pictureshop.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.zenlano.pictureshop.R.layout.activity_more);
      sKeys.put("layout/activity_picture_shop_0", com.zenlano.pictureshop.R.layout.activity_picture_shop);
      sKeys.put("layout/activity_preview_0", com.zenlano.pictureshop.R.layout.activity_preview);
      sKeys.put("layout/activity_privacy_0", com.zenlano.pictureshop.R.layout.activity_privacy);
      sKeys.put("layout/activity_setting_0", com.zenlano.pictureshop.R.layout.activity_setting);
      sKeys.put("layout/activity_video_snapshots_0", com.zenlano.pictureshop.R.layout.activity_video_snapshots);
      sKeys.put("layout/activity_vip_0", com.zenlano.pictureshop.R.layout.activity_vip);
      sKeys.put("layout/activity_x5webview_0", com.zenlano.pictureshop.R.layout.activity_x5webview);
      sKeys.put("layout/fragment_history_0", com.zenlano.pictureshop.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.zenlano.pictureshop.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.zenlano.pictureshop.R.layout.fragment_mine);
      sKeys.put("layout/layout_appearance_result_0", com.zenlano.pictureshop.R.layout.layout_appearance_result);
      sKeys.put("layout/layout_crop_0", com.zenlano.pictureshop.R.layout.layout_crop);
      sKeys.put("layout/layout_id_photo_result_0", com.zenlano.pictureshop.R.layout.layout_id_photo_result);
      sKeys.put("layout/layout_pic_result_0", com.zenlano.pictureshop.R.layout.layout_pic_result);
      sKeys.put("layout/layout_pic_result_ex_0", com.zenlano.pictureshop.R.layout.layout_pic_result_ex);
      sKeys.put("layout/layout_title_0", com.zenlano.pictureshop.R.layout.layout_title);
      // Last entry; any tag not listed, including tags of other mappers' layouts, makes
      // getLayoutId return 0.
      sKeys.put("layout/pay_result_0", com.zenlano.pictureshop.R.layout.pay_result);
    }
  }
}
