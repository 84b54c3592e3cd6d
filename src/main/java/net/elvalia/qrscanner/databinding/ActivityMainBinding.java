/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the tree with no parent and passes its root to bind, which looks up nineteen child views by id
 * in a fixed order and stops at the first absent one, throwing a NullPointerException with that
 * view's resource name. Only the banner is checked and then dropped; the other eighteen lookups,
 * plus the root itself, fill the nineteen fields besides rootView.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.telriro.ads.PhShimmerBannerAdView;

import net.elvalia.qrscanner.util.NavBarView;
import net.elvalia.qrscanner.util.StatusBarView;

import qr.code.scanner.barcode.reader.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to DrawerLayout; drawerLayout refers to the same object.
   */
  public final DrawerLayout rootView;

  public final ConstraintLayout bottomNavigationView;

  public final ConstraintLayout constraintLayout;

  public final FragmentContainerView container;

  /**
   * Not looked up by id: bind assigns it from the root cast, so it and rootView always hold the
   * same view.
   */
  public final DrawerLayout drawerLayout;

  public final AppCompatImageView imageViewTabCreate;

  public final AppCompatImageView imageViewTabHistory;

  /**
   * navBarView and navigationViewNavBar share the NavBarView type but are found under different
   * ids, nav_bar_view and navigation_view_nav_bar.
   */
  public final NavBarView navBarView;

  public final NavigationView navigationView;

  public final NavBarView navigationViewNavBar;

  public final StatusBarView statusBarView;

  public final MaterialCardView tabCreate;

  public final MaterialCardView tabHistory;

  /**
   * Unlike tabCreate and tabHistory, this card has no icon or label field bound with it.
   */
  public final MaterialCardView tabScan;

  public final AppCompatTextView textViewFakeToolbarTitle;

  public final MaterialTextView textViewTabCreate;

  public final MaterialTextView textViewTabHistory;

  public final MaterialTextView textViewVersion;

  public final MaterialToolbar toolbar;

  public final FrameLayout toolbarContainer;

  /**
   * Stores the given views as they are without null checks; bind is the path that guarantees each
   * one was found.
   */
  public ActivityMainBinding(DrawerLayout rootView,
      ConstraintLayout bottomNavigationView,
      ConstraintLayout constraintLayout, FragmentContainerView container,
      DrawerLayout drawerLayout, AppCompatImageView imageViewTabCreate,
      AppCompatImageView imageViewTabHistory, NavBarView navBarView,
      NavigationView navigationView, NavBarView navigationViewNavBar,
      StatusBarView statusBarView, MaterialCardView tabCreate,
      MaterialCardView tabHistory, MaterialCardView tabScan,
      AppCompatTextView textViewFakeToolbarTitle,
      MaterialTextView textViewTabCreate,
      MaterialTextView textViewTabHistory,
      MaterialTextView textViewVersion, MaterialToolbar toolbar,
      FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imageViewTabCreate = imageViewTabCreate;
    this.imageViewTabHistory = imageViewTabHistory;
    this.navBarView = navBarView;
    this.navigationView = navigationView;
    this.navigationViewNavBar = navigationViewNavBar;
    this.statusBarView = statusBarView;
    this.tabCreate = tabCreate;
    this.tabHistory = tabHistory;
    this.tabScan = tabScan;
    this.textViewFakeToolbarTitle = textViewFakeToolbarTitle;
    this.textViewTabCreate = textViewTabCreate;
    this.textViewTabHistory = textViewTabHistory;
    this.textViewVersion = textViewVersion;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The inflated root comes back detached from any parent, and bind then casts it to
    // DrawerLayout.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below the root, not the root itself; the banner must exist
      // though no field keeps it.
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are absent the error names the first
      // of them in this sequence.
      id = R.id.bottom_navigation_view;
      ConstraintLayout bottomNavigationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_navigation_view);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself, so no id is set or searched for it; a root of another type
      // throws ClassCastException here rather than the missing-view NullPointerException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.image_view_tab_create;
      AppCompatImageView imageViewTabCreate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_tab_create);
      if (imageViewTabCreate == null) {
        break missingId;
      }

      id = R.id.image_view_tab_history;
      AppCompatImageView imageViewTabHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_tab_history);
      if (imageViewTabHistory == null) {
        break missingId;
      }

      id = R.id.nav_bar_view;
      NavBarView navBarView = (NavBarView) ViewBindings.findChildViewById(rootView, R.id.nav_bar_view);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigation_view);
      if (navigationView == null) {
        break missingId;
      }

      // Second NavBarView, found separately from nav_bar_view; both must be present for bind to
      // succeed.
      id = R.id.navigation_view_nav_bar;
      NavBarView navigationViewNavBar = (NavBarView) ViewBindings.findChildViewById(rootView, R.id.navigation_view_nav_bar);
      if (navigationViewNavBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = (StatusBarView) ViewBindings.findChildViewById(rootView, R.id.status_bar_view);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_create;
      MaterialCardView tabCreate = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.tab_create);
      if (tabCreate == null) {
        break missingId;
      }

      id = R.id.tab_history;
      MaterialCardView tabHistory = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.tab_history);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tab_scan;
      MaterialCardView tabScan = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.tab_scan);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.text_view_fake_toolbar_title;
      AppCompatTextView textViewFakeToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_fake_toolbar_title);
      if (textViewFakeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.text_view_tab_create;
      MaterialTextView textViewTabCreate = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_tab_create);
      if (textViewTabCreate == null) {
        break missingId;
      }

      id = R.id.text_view_tab_history;
      MaterialTextView textViewTabHistory = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_tab_history);
      if (textViewTabHistory == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      MaterialTextView textViewVersion = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_version);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Last check; passing it means all nineteen looked-up views exist.
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast again here and drawerLayout is the same object, so two fields end up
      // holding one view.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationView,
          constraintLayout, container, drawerLayout, imageViewTabCreate, imageViewTabHistory,
          navBarView, navigationView, navigationViewNavBar, statusBarView, tabCreate, tabHistory,
          tabScan, textViewFakeToolbarTitle, textViewTabCreate, textViewTabHistory,
          textViewVersion, toolbar, toolbarContainer);
    }
    // getResourceName turns the integer id into its full resource name, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
