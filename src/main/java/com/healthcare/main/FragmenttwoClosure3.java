/*
 * Click handler that sets Fragmenttwo's title text, hides its list image and button, then calls
 * name(2). This is the reverse of the visibility changes FragmenttwoClosure makes at position 2.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FragmenttwoClosure3 implements View.OnClickListener {
  final Fragmenttwo fragmenttwo;

  FragmenttwoClosure3(final Fragmenttwo fragmenttwo) {
    this.fragmenttwo = fragmenttwo;
  }
  
  public void onClick(final View view) {
    NBSEventTrace.onClickEvent(view);
    fragmenttwo.pagetwotitle.setText("显示所有数据");
    fragmenttwo.img_golistview.setVisibility(View.INVISIBLE);
    fragmenttwo.btn_golistview.setVisibility(View.INVISIBLE);
    fragmenttwo.name(2);
  }
}
