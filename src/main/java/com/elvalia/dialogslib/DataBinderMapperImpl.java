/*
 * Resolves a layout resource id and a root view to the binding class this library has for that
 * layout. getDataBinder first turns the layout id into a small case number through layoutIds. It
 * then checks that the root view's tag names that same layout before it constructs the binding.
 * Ids it does not know give null, and the multi-root, tag-lookup and BR-name queries all return
 * empty results.
 */
package com.elvalia.dialogslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.databinding.DialogContinueEditingBindingImpl;
import com.elvalia.dialogslib.databinding.DialogNativeAdBasicActionBottomBindingImpl;
import com.elvalia.dialogslib.databinding.DialogPickerOptionsBindingImpl;
import com.elvalia.dialogslib.databinding.DialogProBindingImpl;
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureBindingImpl;
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureFullBindingImpl;
import com.elvalia.dialogslib.databinding.DialogRewardedAdBindingImpl;
import com.elvalia.dialogslib.databinding.DialogRewardedResultBindingImpl;
import com.elvalia.dialogslib.databinding.DialogUpdateAppBindingImpl;
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoBindingImpl;
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoPreviewBindingImpl;
import com.elvalia.dialogslib.databinding.DialogslibRateBindingImpl;
import com.elvalia.dialogslib.databinding.DialogslibRateNoRewardBindingImpl;
import com.elvalia.dialogslib.databinding.IncludeItemContinueEditingBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Keys are layout resource ids and values are the case numbers used in getDataBinder. The
	 * capacity of 14 matches the number of entries.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(14);
	static {
		// Case numbers are not consecutive: 1, 2, 14 and 15 are unused. Any new entry needs a
		// number that getDataBinder's switch handles, otherwise the lookup falls out of the switch
		// and returns null.
		layoutIds.put(R.layout.dialog_continue_editing, 3);
		layoutIds.put(R.layout.dialog_native_ad_basic_action_bottom, 4);
		layoutIds.put(R.layout.dialog_picker_options, 5);
		layoutIds.put(R.layout.dialog_pro, 6);
		layoutIds.put(R.layout.dialog_promote_feature, 7);
		layoutIds.put(R.layout.dialog_promote_feature_full, 8);
		layoutIds.put(R.layout.dialog_rewarded_ad, 9);
		layoutIds.put(R.layout.dialog_rewarded_result, 10);
		layoutIds.put(R.layout.dialog_update_app, 11);
		layoutIds.put(R.layout.dialogslib_cross_promo, 12);
		layoutIds.put(R.layout.dialogslib_cross_promo_preview, 13);
		layoutIds.put(R.layout.dialogslib_rate, 16);
		layoutIds.put(R.layout.dialogslib_rate_no_reward, 17);
		layoutIds.put(R.layout.include_item_continue_editing, 18);
	}

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Layouts not listed in layoutIds are left to the mapper of the dependent library. The
    // capacity of 1 matches the one entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from outside this library
    // gives 0, fails the check below and ends at the null return. For this reason every case
    // number in layoutIds is above 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id is recognised, a missing tag is a hard failure rather than a null
      // result. A present tag must be exactly the string layout/<name>_0 for the resolved layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(component, view, R.layout.dialog_pro) looks up 6 and enters case 6.
      // It returns a DialogProBindingImpl only if view.getTag() equals "layout/dialog_pro_0"; any
      // other non-null tag throws IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  3: {
          if ("layout/dialog_continue_editing_0".equals(tag)) {
            return new DialogContinueEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continue_editing is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
            return new DialogNativeAdBasicActionBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_native_ad_basic_action_bottom is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_picker_options_0".equals(tag)) {
            return new DialogPickerOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picker_options is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_pro_0".equals(tag)) {
            return new DialogProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_promote_feature_0".equals(tag)) {
            return new DialogPromoteFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promote_feature is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_promote_feature_full_0".equals(tag)) {
            return new DialogPromoteFeatureFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promote_feature_full is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_rewarded_ad_0".equals(tag)) {
            return new DialogRewardedAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewarded_ad is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_rewarded_result_0".equals(tag)) {
            return new DialogRewardedResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewarded_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialogslib_cross_promo_0".equals(tag)) {
            return new DialogslibCrossPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogslib_cross_promo is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialogslib_cross_promo_preview_0".equals(tag)) {
            return new DialogslibCrossPromoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogslib_cross_promo_preview is invalid. Received: " + tag);
        }
        // Cases 16 to 18 follow 13 directly. The switch has no default branch, so a number present
        // in layoutIds but missing here would reach the final return null.
        case  16: {
          if ("layout/dialogslib_rate_0".equals(tag)) {
            return new DialogslibRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogslib_rate is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialogslib_rate_no_reward_0".equals(tag)) {
            return new DialogslibRateNoRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogslib_rate_no_reward is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/include_item_continue_editing_0".equals(tag)) {
            return new IncludeItemContinueEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_continue_editing is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not a key of layoutIds, or when its case number has no branch
    // above; null means this mapper has no binding for the id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only a merge layout binds several root views, and this library has none.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 is "unknown": nothing binds this library's views by their tag alone.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The library's bindings are given their variables by their setters, not by BR ids.
    return null;
  }
}
