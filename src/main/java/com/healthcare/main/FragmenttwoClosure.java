/*
 * Click handler whose action depends on Fragmenttwo's intSelectedPos. At 2 it restores the title
 * and shows the list image and button, then calls name(1). Otherwise it shows the main page's tab
 * group and returns its pager to page 0.
 */
package com.healthcare.main;

import android.view.View;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FragmenttwoClosure implements View.OnClickListener {
  final Fragmenttwo fragmenttwo;

  FragmenttwoClosure(final Fragmenttwo fragmenttwo) {
    this.fragmenttwo = fragmenttwo;
  }
  
  public void onClick(final View view) {
    NBSEventTrace.onClickEvent(view);
    if (fragmenttwo.intSelectedPos == 2) {
      fragmenttwo.pagetwotitle.setText("简报");
      fragmenttwo.img_golistview.setVisibility(View.VISIBLE);
      fragmenttwo.btn_golistview.setVisibility(View.VISIBLE);
      fragmenttwo.name(1);
    } else if (UtilConstants.ownMainPage != null){
      UtilConstants.ownMainPage.main_tab_group.setVisibility(View.VISIBLE);
      // The page is only set when it differs from 0, so no page change is requested when the pager
      // is already on its first page.
      if (UtilConstants.ownMainPage.mViewPager.getCurrentItem() != 0)
        UtilConstants.ownMainPage.mViewPager.setCurrentItem(0);
    }
  }
}
