/*
 * Maps layout resource ids and view tags to binding classes for twenty layouts. A layout id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches
 * on that number, checks that the root view's tag names the same layout, and constructs the
 * matching binding. getLayoutId works the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding-variable ids through
 * InnerBrLookup. All tables are filled in static initializers and only read afterwards, so adding
 * a layout means adding a constant, a lookup entry, a switch case and a tag entry together.
 */
package com.brirafen.courier;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.courier.databinding.ActivityAccountLogoutBindingImpl;
import com.brirafen.courier.databinding.ActivityAreaDeviceBindingImpl;
import com.brirafen.courier.databinding.ActivityComplaintDetailedBindingImpl;
import com.brirafen.courier.databinding.ActivityComplaintListBindingImpl;
import com.brirafen.courier.databinding.ActivityCourierMessageBindingImpl;
import com.brirafen.courier.databinding.ActivityCourierPackageOverdueBindingImpl;
import com.brirafen.courier.databinding.ActivityEditMessageBindingImpl;
import com.brirafen.courier.databinding.ActivityExitMailBoxBindingImpl;
import com.brirafen.courier.databinding.ActivityGeneralMailDeliveryBindingImpl;
import com.brirafen.courier.databinding.ActivityGeneralMailDeliveryBoxBindingImpl;
import com.brirafen.courier.databinding.ActivityLaunchBindingImpl;
import com.brirafen.courier.databinding.ActivityMessageSearchBindingImpl;
import com.brirafen.courier.databinding.ActivityNewLoginBindingImpl;
import com.brirafen.courier.databinding.ActivityNewRegisterBindingImpl;
import com.brirafen.courier.databinding.ActivityResetPswWithPhoneBindingImpl;
import com.brirafen.courier.databinding.ActivityRewspaperRecordBindingImpl;
import com.brirafen.courier.databinding.ActivitySelectDeliverWayBindingImpl;
import com.brirafen.courier.databinding.ActivitySelectListBindingImpl;
import com.brirafen.courier.databinding.DefaultDividerLineBindingImpl;
import com.brirafen.courier.databinding.FragmentRewspaperRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not one of these layouts". Each number must be unique and must
   * match exactly one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 1;

  private static final int LAYOUT_ACTIVITYAREADEVICE = 2;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAILED = 3;

  private static final int LAYOUT_ACTIVITYCOMPLAINTLIST = 4;

  private static final int LAYOUT_ACTIVITYCOURIERMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYCOURIERPACKAGEOVERDUE = 6;

  private static final int LAYOUT_ACTIVITYEDITMESSAGE = 7;

  private static final int LAYOUT_ACTIVITYEXITMAILBOX = 8;

  private static final int LAYOUT_ACTIVITYGENERALMAILDELIVERY = 9;

  private static final int LAYOUT_ACTIVITYGENERALMAILDELIVERYBOX = 10;

  private static final int LAYOUT_ACTIVITYLAUNCH = 11;

  private static final int LAYOUT_ACTIVITYMESSAGESEARCH = 12;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 13;

  private static final int LAYOUT_ACTIVITYNEWREGISTER = 14;

  private static final int LAYOUT_ACTIVITYRESETPSWWITHPHONE = 15;

  private static final int LAYOUT_ACTIVITYREWSPAPERRECORD = 16;

  private static final int LAYOUT_ACTIVITYSELECTDELIVERWAY = 17;

  private static final int LAYOUT_ACTIVITYSELECTLIST = 18;

  private static final int LAYOUT_DEFAULTDIVIDERLINE = 19;

  /**
   * Highest local number; it equals the number of layouts and the capacity given to both lookup
   * tables below.
   */
  private static final int LAYOUT_FRAGMENTREWSPAPERRECORD = 20;

  /**
   * Keys are R.layout ids and values are the local numbers above; it is sized for the twenty
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout the switch handles must be registered here. A layout left out reads back as 0,
    // and getDataBinder then returns null for it without looking at the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_device, LAYOUT_ACTIVITYAREADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_detailed, LAYOUT_ACTIVITYCOMPLAINTDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_list, LAYOUT_ACTIVITYCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courier_message, LAYOUT_ACTIVITYCOURIERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courier_package_overdue, LAYOUT_ACTIVITYCOURIERPACKAGEOVERDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_message, LAYOUT_ACTIVITYEDITMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_mail_box, LAYOUT_ACTIVITYEXITMAILBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_mail_delivery, LAYOUT_ACTIVITYGENERALMAILDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_mail_delivery_box, LAYOUT_ACTIVITYGENERALMAILDELIVERYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_search, LAYOUT_ACTIVITYMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_register, LAYOUT_ACTIVITYNEWREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw_with_phone, LAYOUT_ACTIVITYRESETPSWWITHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewspaper_record, LAYOUT_ACTIVITYREWSPAPERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_deliver_way, LAYOUT_ACTIVITYSELECTDELIVERWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_list, LAYOUT_ACTIVITYSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_divider_line, LAYOUT_DEFAULTDIVIDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewspaper_record, LAYOUT_FRAGMENTREWSPAPERRECORD);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.activity_launch
   * looks up to 11, and the switch picks LAYOUT_ACTIVITYLAUNCH. The tag must then equal
   * "layout/activity_launch_0", and an ActivityLaunchBindingImpl is built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id was not registered, so every check is skipped and the method
    // falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, and it has to name the same layout as
      // layoutId.
      final Object tag = view.getTag();
      // A missing tag is rejected with a plain RuntimeException before any case is chosen, so an
      // untagged view never reaches the per-layout checks.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected "layout/<name>_0" literal, so a tag that is not a
      // String simply fails the match. A mismatch throws IllegalArgumentException quoting the
      // received tag rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTLOGOUT: {
          if ("layout/activity_account_logout_0".equals(tag)) {
            return new ActivityAccountLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREADEVICE: {
          if ("layout/activity_area_device_0".equals(tag)) {
            return new ActivityAreaDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTDETAILED: {
          if ("layout/activity_complaint_detailed_0".equals(tag)) {
            return new ActivityComplaintDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTLIST: {
          if ("layout/activity_complaint_list_0".equals(tag)) {
            return new ActivityComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURIERMESSAGE: {
          if ("layout/activity_courier_message_0".equals(tag)) {
            return new ActivityCourierMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courier_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURIERPACKAGEOVERDUE: {
          if ("layout/activity_courier_package_overdue_0".equals(tag)) {
            return new ActivityCourierPackageOverdueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courier_package_overdue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMESSAGE: {
          if ("layout/activity_edit_message_0".equals(tag)) {
            return new ActivityEditMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXITMAILBOX: {
          if ("layout/activity_exit_mail_box_0".equals(tag)) {
            return new ActivityExitMailBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exit_mail_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALMAILDELIVERY: {
          if ("layout/activity_general_mail_delivery_0".equals(tag)) {
            return new ActivityGeneralMailDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_mail_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALMAILDELIVERYBOX: {
          if ("layout/activity_general_mail_delivery_box_0".equals(tag)) {
            return new ActivityGeneralMailDeliveryBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_mail_delivery_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESEARCH: {
          if ("layout/activity_message_search_0".equals(tag)) {
            return new ActivityMessageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREGISTER: {
          if ("layout/activity_new_register_0".equals(tag)) {
            return new ActivityNewRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSWWITHPHONE: {
          if ("layout/activity_reset_psw_with_phone_0".equals(tag)) {
            return new ActivityResetPswWithPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psw_with_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWSPAPERRECORD: {
          if ("layout/activity_rewspaper_record_0".equals(tag)) {
            return new ActivityRewspaperRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewspaper_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDELIVERWAY: {
          if ("layout/activity_select_deliver_way_0".equals(tag)) {
            return new ActivitySelectDeliverWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_deliver_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLIST: {
          if ("layout/activity_select_list_0".equals(tag)) {
            return new ActivitySelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTDIVIDERLINE: {
          if ("layout/default_divider_line_0".equals(tag)) {
            return new DefaultDividerLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_divider_line is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, but every local number stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case here, so only a number added without a matching
        // case would fall through to null.
        case  LAYOUT_FRAGMENTREWSPAPERRECORD: {
          if ("layout/fragment_rewspaper_record_0".equals(tag)) {
            return new FragmentRewspaperRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewspaper_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; the caller gets null and
    // no exception.
    return null;
  }

  /**
   * Takes several root views for one layout. It returns null at once when the array is null or
   * empty. For a registered layout it only checks that the first view carries a tag, and throws
   * RuntimeException if not. No binding is built on this path, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup above: maps a tag such as "layout/activity_new_login_0" to
   * R.layout.activity_new_login. A null tag returns 0 before the map is touched. An unknown tag
   * also returns 0, because HashMap.get yields null and that null is turned into 0 rather than
   * unboxed.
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
   * Resolves a binding-variable id to its name. Id 0 gives "_all", matching BR._all; any other id
   * returns null because SparseArray.get finds no entry for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. A fresh base-adapters mapper is created on every
   * call and placed in a list sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled the first time convertBrIdToString touches it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. The tag strings must match the literals in
   * getDataBinder exactly; otherwise a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys have the form layout/<layout name>_0, and values are the same R.layout ids used as
      // keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_account_logout_0", R.layout.activity_account_logout);
      sKeys.put("layout/activity_area_device_0", R.layout.activity_area_device);
      sKeys.put("layout/activity_complaint_detailed_0", R.layout.activity_complaint_detailed);
      sKeys.put("layout/activity_complaint_list_0", R.layout.activity_complaint_list);
      sKeys.put("layout/activity_courier_message_0", R.layout.activity_courier_message);
      sKeys.put("layout/activity_courier_package_overdue_0", R.layout.activity_courier_package_overdue);
      sKeys.put("layout/activity_edit_message_0", R.layout.activity_edit_message);
      sKeys.put("layout/activity_exit_mail_box_0", R.layout.activity_exit_mail_box);
      sKeys.put("layout/activity_general_mail_delivery_0", R.layout.activity_general_mail_delivery);
      sKeys.put("layout/activity_general_mail_delivery_box_0", R.layout.activity_general_mail_delivery_box);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_message_search_0", R.layout.activity_message_search);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_new_register_0", R.layout.activity_new_register);
      sKeys.put("layout/activity_reset_psw_with_phone_0", R.layout.activity_reset_psw_with_phone);
      sKeys.put("layout/activity_rewspaper_record_0", R.layout.activity_rewspaper_record);
      sKeys.put("layout/activity_select_deliver_way_0", R.layout.activity_select_deliver_way);
      sKeys.put("layout/activity_select_list_0", R.layout.activity_select_list);
      sKeys.put("layout/default_divider_line_0", R.layout.default_divider_line);
      // Twentieth entry, matching the capacity passed to the HashMap and the twenty cases of
      // getDataBinder.
      sKeys.put("layout/fragment_rewspaper_record_0", R.layout.fragment_rewspaper_record);
    }
  }
}
