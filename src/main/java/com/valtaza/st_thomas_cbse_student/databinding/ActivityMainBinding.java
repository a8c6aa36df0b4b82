// Written as the view binding generator would write it for res/layout/activity_main.xml.
package com.valtaza.st_thomas_cbse_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.valtaza.st_thomas_cbse_student.R;

/**
 * Typed handles to activity_main, whose root is a DrawerLayout exposed twice: as the root and as
 * the drawerlayout field, both the same object. bind checks the menu icon, the logout image and
 * the navigation view in that order. It builds the instance only when all three exist.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final ImageView icImgMenu;

  @NonNull
  public final ImageView imglogout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerlayout,
      @NonNull ImageView icImgMenu, @NonNull ImageView imglogout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerlayout = drawerlayout;
    this.icImgMenu = icImgMenu;
    this.imglogout = imglogout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflated root. Attaching is a separate
    // step below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the drawerlayout view, so it is cast rather than searched for. A root
      // of another type throws ClassCastException before any lookup runs.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      // id is set before each search, so the exception after the block names the view that was
      // absent.
      id = R.id.icImgMenu;
      ImageView icImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (icImgMenu == null) {
        break missingId;
      }

      id = R.id.imglogout;
      ImageView imglogout = ViewBindings.findChildViewById(rootView, id);
      if (imglogout == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerlayout, icImgMenu, imglogout,
          navView);
    }
    // Reached only by a break. getResourceName turns the integer id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
