/*
 * Holds a row's LinearLayout for reuse, with a reference to the owning personal space activity.
 */
package com.leaf.activity;

import android.widget.LinearLayout;

public class PersonalSpaceHolder {
  final PersonalSpaceActivity activity;
  LinearLayout layout;

  public PersonalSpaceHolder(PersonalSpaceActivity activity) {
    this.activity = activity;
  }
}
