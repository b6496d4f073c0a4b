/*
 * Connects PlayActivity's annotated fields to views looked up by id, and routes clicks on the back
 * and right containers to the activity's onClick. The constructor finds every view in the source
 * tree, failing on any that is missing or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners and clear the fields again.
 */
package com.xx.yy.m.main.clazz.online.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;
import com.xx.yy.videobase.MediaPlayer;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Keeps the back_ll view so that unbind can remove the click listener attached to it.
   */
  private View view2131230851;

  /**
   * Keeps the right_rl view for the same purpose.
   */
  private View view2131231229;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // This id feeds both a field and the click handler, so the view is fetched once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131230851 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleCenterRl = Utils.findRequiredViewAsType(source, R.id.title_center_rl, "field 'titleCenterRl'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'mediaPlayer'", MediaPlayer.class);
    target.playClassTitle = Utils.findRequiredViewAsType(source, R.id.play_class_title, "field 'playClassTitle'", TextView.class);
    target.playLv = Utils.findRequiredViewAsType(source, R.id.play_lv, "field 'playLv'", ListView.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind call fails here because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.back = null;
    target.backText = null;
    target.backLl = null;
    target.title = null;
    target.titleLl = null;
    target.titleCenterRl = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.actionBar = null;
    target.mediaPlayer = null;
    target.playClassTitle = null;
    target.playLv = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
