/*
 * Click handler that traces the click and then calls finish() on the Help instance it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class HelpClosure implements View.OnClickListener {
  final Help help;

  HelpClosure(final Help help) {
    this.help = help;
  }
  
  public void onClick(final View view) {
    NBSEventTrace.onClickEvent(view);
    help.finish();
  }
}
