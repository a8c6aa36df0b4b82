// Written as the view binding generator would write it for res/layout/dash_board_fragment.xml.
package com.valtaza.st_thomas_cbse_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valtaza.st_thomas_cbse_student.R;

/**
 * Binding for dash_board_fragment, whose whole layout is one RecyclerView. homegrid and the root
 * are the same view, so bind makes no child lookups and cannot fail on a missing id.
 */
public final class DashBoardFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homegrid;

  private DashBoardFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView homegrid) {
    this.rootView = rootView;
    this.homegrid = homegrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_board_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashBoardFragmentBinding bind(@NonNull View rootView) {
    // A non-null annotation does not stop Java callers from passing null. This check throws with
    // the parameter name instead of failing later inside the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up. If the layout root were a container instead, this
    // line would throw ClassCastException, not a missing-view message.
    RecyclerView homegrid = (RecyclerView) rootView;

    return new DashBoardFragmentBinding((RecyclerView) rootView, homegrid);
  }
}
