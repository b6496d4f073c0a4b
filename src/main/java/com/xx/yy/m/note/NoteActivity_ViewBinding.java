/*
 * Binds seven title-bar and content views of NoteActivity to its fields and sends clicks on back
 * to its onClick. unbind undoes both the field assignments and the listener.
 */
package com.xx.yy.m.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.yy.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View backView;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // titleTop is looked up without a type, so any View class is accepted there.
    target.titleTop = Utils.findRequiredView(source, R.id.title_top, "field 'titleTop'");
    // The back view is also kept in backView, so unbind can still detach its listener after
    // nulling the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightIm = Utils.findRequiredViewAsType(source, R.id.right_im, "field 'rightIm'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", LinearLayout.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.back = null;
    target.title = null;
    target.right = null;
    target.rightIm = null;
    target.rightRl = null;
    target.noteTv = null;

    // The listener is removed through the stored view, since target.back was already set to null
    // above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
