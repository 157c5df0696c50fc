/*
 * Click handler that reports the click to NBSEventTrace and then calls gallery() on the
 * HeadIconSet passed to the constructor.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class HeadIconSetClosure2 implements View.OnClickListener {
  final HeadIconSet headIconSet;

  HeadIconSetClosure2(final HeadIconSet headIconSet) {
    this.headIconSet = headIconSet;
  }
  
  public void onClick(final View view) {
    NBSEventTrace.onClickEvent(view);
    headIconSet.gallery();
  }
}
