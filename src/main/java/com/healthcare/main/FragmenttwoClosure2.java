/*
 * Click handler that reports the click to NBSEventTrace and then calls name(1) on the Fragmenttwo
 * passed to the constructor.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FragmenttwoClosure2 implements View.OnClickListener {
  final Fragmenttwo fragmenttwo;

  FragmenttwoClosure2(final Fragmenttwo fragmenttwo) {
    this.fragmenttwo = fragmenttwo;
  }
  
  public void onClick(final View view) {
    NBSEventTrace.onClickEvent(view);
    fragmenttwo.name(1);
  }
}
